// Stand-in for the IronSource SDK's entry class (outside SDK, not available here): offer wall only.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.Arrays;

/**
 * Tracks the key, user id and offer-wall readiness in static fields, set only by init from a
 * non-empty key with OFFERWALL among the units. The wall is a plain dialog with a Close button,
 * and no credits are reported, unlike the real SDK.
 */
public class IronSource {
    public enum AD_UNIT { OFFERWALL }

    private static Activity activity;
    private static String userId;
    private static String appKey;
    private static boolean offerwallReady;
    private static OfferwallListener listener;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity a, String key, AD_UNIT... units) {
        activity = a;
        appKey = key;
        offerwallReady = key != null && !key.isEmpty() && Arrays.asList(units).contains(AD_UNIT.OFFERWALL);
        if (listener != null) listener.onOfferwallAvailable(offerwallReady);
    }

    public static void setOfferwallListener(OfferwallListener l) {
        listener = l;
        if (l != null && appKey != null) l.onOfferwallAvailable(offerwallReady);
    }

    public static boolean isOfferwallAvailable() {
        return offerwallReady;
    }

    public static void showOfferwall() {
        if (!offerwallReady) {
            if (listener != null) listener.onOfferwallShowFailed(new IronSourceError(appKey == null || appKey.isEmpty() ? "no app key" : "offer wall not available"));
            return;
        }
        Dialog wall = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setBackgroundColor(Color.WHITE);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> wall.dismiss());
        box.addView(close);
        wall.setContentView(box);
        wall.setOnDismissListener(d -> {
            if (listener != null) listener.onOfferwallClosed();
        });
        wall.show();
        if (listener != null) listener.onOfferwallOpened();
    }

    public static void onResume(Activity a) {
        activity = a;
    }

    public static void onPause(Activity a) {
        // the placeholder wall keeps no timers or requests to pause
    }

    /** The user id and app key the SDK was started with, for a run to check. */
    public static String getUserId() {
        return userId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
