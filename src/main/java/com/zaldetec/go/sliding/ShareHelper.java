/*
 * Builds and launches share intents, copies text to the clipboard, and tracks whether 3.5 seconds
 * have passed since the last share was launched. share either targets a given installed package
 * through findShareTarget or uses a generic text intent. It then attaches the content and opens a
 * chooser, after which resetDelayFlag restarts a timer that sets a flag read through
 * isDelayPassed. The MIME types are decoded once in the static block, and the flag and the pending
 * Runnable are static, so all callers share them.
 */
package com.zaldetec.go.sliding;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.codec.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class ShareHelper {
    public static String preferredPackage = "";
    public static final String shareTitle;
    private static String textMimeType = "";
    private static String imageMimeType = "";
    private static boolean shareDelayPassed = false;
    private static Runnable runnable;
    /**
     * Bound to the looper of the thread that first loads this class; the delay callback runs
     * there.
     */
    private static final Handler delayHandler = new Handler();

    static {
        preferredPackage = StringDecoder.decode(new byte[] {}, "");
        shareTitle = StringDecoder.decode(new byte[] {}, "");
        textMimeType = StringDecoder.decode(new byte[] {}, "");
        imageMimeType = StringDecoder.decode(new byte[] {}, "");
    }

    public static void copyToClipboard(Context context, String clipText, String hintStr) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[] {}, ""));
        ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[] {}, ""), clipText);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            if (!TextUtils.isEmpty(hintStr)) {
                Toast.makeText(context, hintStr, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false for a null activity, or when a package is named but no matching share activity
     * is found; a null package uses the generic intent instead.
     */
    public static boolean share(Activity activity, String packageName, String shareContent) {
        if (activity == null) {
            return false;
        } else {
            Intent shareIntent = null;
            if (packageName != null) {
                shareIntent = findShareTarget(activity, packageName);
            } else {
                shareIntent = createShareIntent(activity, textMimeType);
            }

            if (shareIntent == null) {
                return false;
            } else {
                shareIntent.putExtra(StringDecoder.decode(new byte[] {}, ""), shareContent);
                // The chooser is titled with the app name, and the result comes back to the
                // activity with request code 10.
                activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getText(R.string.app_name)), 10);
                // The delay timer restarts only after a chooser has actually been launched.
                resetDelayFlag(activity);
                return true;
            }
        }
    }

    private static void resetDelayFlag(Activity activity) {
        shareDelayPassed = false;
        startShare();
    }

    private static Intent createShareIntent(Context context, String type) {
        Intent result = new Intent(StringDecoder.decode(new byte[] {}, ""));
        result.setType(type);
        result.putExtra(StringDecoder.decode(new byte[] {}, ""), context.getString(R.string.app_name));
        result.putExtra(StringDecoder.decode(new byte[] {}, ""), context.getString(R.string.app_name));
        // NEW_TASK lets the intent be started from a non-Activity context.
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return result;
    }

    /**
     * Queries the activities for both the image and the text MIME type, searches image handlers
     * first, and returns an intent aimed at the first activity in the target package, or null if
     * there is none.
     */
    public static Intent findShareTarget(Context context, String targetPackage) {
        Intent textIntent = createShareIntent(context, textMimeType);
        List<ResolveInfo> textResolveInfoList = context.getPackageManager().queryIntentActivities(textIntent, 0);
        Intent imageIntent = createShareIntent(context, imageMimeType);
        List<ResolveInfo> imageResolveInfoList = context.getPackageManager().queryIntentActivities(imageIntent, 0);
        // Merges into the list that the package manager returned, so an app that handles only text
        // is still matched.
        imageResolveInfoList.addAll(textResolveInfoList);
        Iterator<ResolveInfo> iterator = imageResolveInfoList.iterator();

        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (TextUtils.equals(targetPackage, activityInfo.packageName)) {
                Intent shareIntent = null;
                // Both branches produce a text-typed intent with the same extras; the target
                // component is set on it below either way.
                if (TextUtils.equals(targetPackage, preferredPackage)) {
                    shareIntent = createShareIntent(context, textMimeType);
                } else {
                    shareIntent = new Intent(textIntent);
                }

                // Setting the component makes the intent explicit, pointing it at the matched
                // activity.
                shareIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                return shareIntent;
            }
        }

        return null;
    }

    public static boolean isDelayPassed() {
        return shareDelayPassed;
    }

    /**
     * recycle first cancels any pending countdown, so only the latest share counts: with two
     * shares 2 s apart, the flag becomes true 3.5 s after the second one.
     */
    public static void startShare() {
        recycle();
        runnable = new Runnable() {
            @Override
            public void run() {
                shareDelayPassed = true;
            }
        };
        delayHandler.postDelayed(runnable, 3500);
    }

    /**
     * Clears the flag and drops any pending countdown, which leaves isDelayPassed false until
     * startShare runs again.
     */
    public static void recycle() {
        shareDelayPassed = false;
        if (runnable != null) {
            delayHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
