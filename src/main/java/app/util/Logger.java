/*
 * Static Logcat helpers gated on the private DEBUG flag; logVerbose uses the class tag,
 * logVerboseWithTag takes a tag, and logDebug uses an empty one.
 */
package app.util;

import android.util.Log;

import app.codec.StringDecoder;

public class Logger {
    private static boolean DEBUG;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void logVerbose(String msg){
        if(DEBUG) Log.v(TAG , msg);
    }

    public static void logVerboseWithTag(String tag, String msg){
        if(DEBUG) Log.v(tag , msg);
    }

    public static void logDebug(String msg){
        if(DEBUG) Log.d("", msg);
    }

}
