// Stand-in for the Tapjoy SDK's entry class (outside SDK, not available here): connect and offer wall placements only.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static Context context;
    private static String sdkKey;
    private static Hashtable<String, Object> connectFlags = new Hashtable<>();
    private static boolean connected;

    public static boolean connect(Context c, String key, Hashtable<String, ?> flags, TJConnectListener listener) {
        context = c;
        sdkKey = key;
        connectFlags = flags == null ? new Hashtable<>() : new Hashtable<>(flags);
        connected = key != null && !key.isEmpty();
        if (listener != null) {
            if (connected) listener.onConnectSuccess();
            else listener.onConnectFailure();
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    static Context getContext() {
        return context;
    }

    /** The SDK key and connect flags (the user id among them) the SDK was connected with, for a run to check. */
    public static String getSdkKey() {
        return sdkKey;
    }

    public static Hashtable<String, Object> getConnectFlags() {
        return new Hashtable<>(connectFlags);
    }
}
