/*
 * Process-wide static holder for the current activity and its class, a shared Gson instance, a
 * StringCallback, and string keys decoded once when the class loads. Every caller sees the same
 * values until they are replaced.
 */
package app.state;

import android.app.Activity;

import app.callback.StringCallback;

import app.codec.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppState {

    public static final String FACEBOOK_UID_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String ADWORDS_REFERRER_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String LAUNCHER_TYPE_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String FIREBASE_TOKEN_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IDFA_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_REPORT_ERROR = StringDecoder.decode(new byte[]{}, "");



    public static Activity activity;
    public static Class activityClass = null;

    public static Gson gson = new GsonBuilder()
            .create();

    /**
     * a must be non-null, because getClass is called on it. Setting both fields here keeps
     * activityClass matching activity.
     */
    public static void setActivity(Activity a){
        activity = a;
        activityClass = activity.getClass();
    }

    public static StringCallback callback;
    public static void setCallback(StringCallback c){
        callback = c;
    }


}
