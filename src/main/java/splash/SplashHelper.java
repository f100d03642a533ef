/*
 * Covers an activity's window with named full-screen splash views and removes them by name. A
 * static map pairs show and hide calls across activities. A name shown twice keeps only its newest
 * view.
 */
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zaldetec.go.sliding.R;

import java.util.HashMap;
import java.util.Map;

public class SplashHelper {
	private static final Map<String, View> splashes = new HashMap<String, View>();

	public static void showSplash(Activity activity, String name) {
		// Drops any splash already under this name, so views never stack.
		removeView(splashes.remove(name));
		View splash = new View(activity);
		splash.setBackgroundResource(R.drawable.sliding_launcher_bg);
		// Clickable, so taps stop at the splash instead of reaching the views below.
		splash.setClickable(true);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		decor.addView(splash, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		splashes.put(name, splash);
	}

	public static void hideSplash(Activity activity, String name) {
		removeView(splashes.remove(name));
	}

	private static void removeView(View view) {
		// A name never shown gives null, which is ignored.
		if (view == null) {
			return;
		}
		ViewParent parent = view.getParent();
		// A detached view has no ViewGroup parent and is left alone.
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(view);
		}
	}
}
