/*
 * Fetches the Play install referrer through a shared singleton and passes a non-empty referrer on
 * to analytics, local storage and a one-shot callback. init opens a connection; the setup callback
 * reads the referrer details, hands the referrer to handleReferrer, marks it received and then
 * closes the connection. When the service disconnects before a referrer has been received, init
 * runs again at once for the first 100 disconnects, and after that with a three-minute delay until
 * the retry counter reaches 120. The received flag, the retry counter and the handler are static,
 * so every init call shares them.
 */
package com.zaldetec.go.sliding;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.codec.StringDecoder;
import app.state.AppState;
import app.util.Analytics;
import app.util.SystemUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerHelper {
    
    public static String TAG = "";

    private InstallReferrerClient referrerClient;
    private Runnable runnable = null;
    /**
     * Set only after a non-empty referrer has been handled; once it is true, disconnects stop
     * causing reconnection.
     */
    private static boolean referrerReceived = false;
    /**
     * Counts disconnect callbacks across all init calls and is never reset, so the retry limits
     * apply to the whole process lifetime.
     */
    private static int retryCount = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * delayed retries run on that thread.
     */
    private static final Handler handler = new Handler();

    static {
        TAG = StringDecoder.decode(new byte[] {}, "");
    }


    /**
     * The holder class is initialized only on this first call, and the JVM makes that
     * initialization thread-safe, so exactly one instance is ever built.
     */
    public static InstallReferrerHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InstallReferrerHelper() {
        // empty
    }

    public void init(final Context context) {
        // A restricted context returns without connecting, and no retry is scheduled.
        if (context.isRestricted()) {
            return;
        }
        // The application context keeps the client from holding an Activity; each call replaces
        // the field, so both listener callbacks act on whichever client is current.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));

                        try {
                            // getInstallReferrer can throw; the catch below keeps the method
                            // going, so the connection is still closed after the switch.
                            ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                            long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                            long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
                            // A zero timestamp is taken to mean nothing was recorded, so the
                            // referrer is read only when at least one of the two timestamps is
                            // positive.
                            if (appInstallTime > 0 || referrerClickTime > 0) {
                                String installReferrer = referrerDetails.getInstallReferrer();
                                Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + installReferrer);

                                if (!TextUtils.isEmpty(installReferrer)) {
                                    handleReferrer(context.getApplicationContext(), installReferrer);
                                    // Set only after handleReferrer returns; if it throws, the
                                    // flag stays false and a later disconnect still retries.
                                    referrerReceived = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                        // Not supported.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                        break;
                    default:
                        break;
                }
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Worked trace: disconnects 1 to 100 see retryCount 0..99 and reconnect
                // immediately. Later ones raise the counter to 101..119 and post a delayed retry.
                // The disconnect that raises it to 120 cancels any pending retry and stops.
                if (!referrerReceived && retryCount < 100) {
                    retryCount++;
                    init(context.getApplicationContext());
                } else {
                    retryCount++;
                    if (referrerReceived || retryCount >= 120) {
                        // Removes a retry that is still pending, so no reconnect happens after
                        // success or after the limit is reached.
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    // One Runnable is reused so that removeCallbacks can find it; every further
                    // post of the same Runnable queues it again.
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 180 * 1000 ms is a three-minute delay before the next init.
                    handler.postDelayed(runnable, 180 * 1000);
                }
            }
        });
    }

    /**
     * Reports the full referrer first, then trims it to at most 1024 characters before storing it
     * and passing it to the callback.
     */
    private void handleReferrer(Context context, String referrer) {
        // Report
        reportReferrerParams(context, referrer);

        // For example, a 1500-character referrer is stored as its first 1024 characters, while
        // analytics has already received all 1500.
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }
        SystemUtil.saveString(context, StringDecoder.decode(new byte[] {}, ""), referrer);
        // The callback fires once: it is cleared after delivery, so later referrers are only
        // stored.
        if (AppState.callback != null) {
            AppState.callback.onResult(referrer);
            AppState.callback = null;
        }
    }

    private void reportReferrerParams(Context context, String referrer) {
        // The decoded prefix turns the raw referrer into a parseable URI so its query parameters
        // can be looked up by name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[] {}, "") + referrer);
        List<String> params = Arrays.asList(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        // A LinkedHashMap keeps the keys in list order for both the log lines and the event; if no
        // key matches, the event is still sent with an empty map.
        Map<String, String> attrMap = new LinkedHashMap<>();
        Iterator<String> keyIterator = params.iterator();

        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            this.putQueryParam(uri, key, attrMap);
        }

        Iterator<Map.Entry<String, String>> entryIterator = attrMap.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + entry.getKey() + StringDecoder.decode(new byte[] {}, "")+ entry.getValue());
        }

        Analytics.onEvent(context, StringDecoder.decode(new byte[] {}, ""), attrMap);
    }

    /**
     * Missing or empty values are skipped, so the map holds only keys that have content.
     */
    private void putQueryParam(Uri uri, String param, Map<String, String> params) {
        String val = uri.getQueryParameter(param);
        if (!TextUtils.isEmpty(val)) {
            params.put(param, val);
        }
    }

    private static class InstanceHolder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
        private InstanceHolder() {
            // empty
        }
    }
}
