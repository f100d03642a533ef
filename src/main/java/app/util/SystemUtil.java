/*
 * Typed access to private SharedPreferences, plus a dp-to-pixel conversion. Getters return the
 * given default when a key is absent. Saves use apply, so the disk write runs in the background
 * while later reads in the process see the new value at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemUtil {
    // Each value type has a store of its own, so that one key never meets a value of another type.
    private static SharedPreferences prefs(Context context, String type) {
        // The file name is the package name plus the type, so a package p.q keeps its ints in
        // p.q.int.
        return context.getSharedPreferences(context.getPackageName() + "." + type, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context, "string").getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context, "string").edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context, "boolean").getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context, "boolean").edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context, "int").getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context, "int").edit().putInt(key, value).apply();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which Math.round makes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
