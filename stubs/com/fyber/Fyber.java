// Stand-in for the Fyber SDK (outside SDK, not available here): start with app id, security token and user, and one offer wall.
package com.fyber;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

public class Fyber {
    private static Activity activity;
    private static String appId;
    private static String securityToken;
    private static String userId;
    private static boolean started;
    private static OfferWallListener listener;

    public static void start(Activity a, String id, String token, String user, OfferWallListener l) {
        activity = a;
        appId = id;
        securityToken = token;
        userId = user;
        listener = l;
        started = id != null && !id.isEmpty() && token != null && !token.isEmpty();
        if (l != null) l.onOfferWallAvailable(started);
    }

    public static boolean isOfferWallAvailable() {
        return started;
    }

    public static void showOfferWall() {
        if (!started) {
            if (listener != null) listener.onOfferWallFailed("no app id or security token");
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
            if (listener != null) listener.onOfferWallClosed();
        });
        wall.show();
        if (listener != null) listener.onOfferWallOpened();
    }

    /** The app id, security token and user id the SDK was started with, for a run to check. */
    public static String getAppId() {
        return appId;
    }

    public static String getSecurityToken() {
        return securityToken;
    }

    public static String getUserId() {
        return userId;
    }
}
