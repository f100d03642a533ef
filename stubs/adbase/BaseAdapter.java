// Stand-in for the interstitial library's adapter base (outside SDK, not available here): a placeholder interstitial.
package adbase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdapter {
	protected final Context context;
	protected String adUnitId;
	private boolean ready;

	public BaseAdapter(Context context, String unitId) {
		this.context = context;
		this.adUnitId = unitId;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	/** An empty unit id is refused: the ad stays not ready. */
	public void load() {
		ready = !TextUtils.isEmpty(adUnitId);
	}

	public boolean isReady() {
		return ready;
	}

	/** Opens a plain full-screen placeholder with a close button; afterwards the ad is not ready. */
	public void show() {
		if (!ready) {
			return;
		}
		ready = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		FrameLayout box = new FrameLayout(context);
		box.setBackgroundColor(0xFF4E342E);
		TextView label = new TextView(context);
		label.setText("Ad");
		label.setTextColor(Color.WHITE);
		label.setTextSize(32);
		box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(v -> dialog.dismiss());
		box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		dialog.setContentView(box);
		dialog.show();
	}
}
