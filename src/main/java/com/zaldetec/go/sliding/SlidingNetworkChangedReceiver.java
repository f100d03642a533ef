/*
 * Registers itself on construction, so creating it with the activity is all the setup needed. Each
 * connectivity broadcast becomes one message to the game, carrying NetworkUtils' answer as text.
 */
package com.zaldetec.go.sliding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.codec.StringDecoder;
import app.util.NetworkUtils;

// Tells the game whether the network is available whenever connectivity changes.
public class SlidingNetworkChangedReceiver extends BroadcastReceiver {

    public SlidingNetworkChangedReceiver(UnityPlayerActivity activity) {
        activity.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // String.valueOf turns the flag into exactly true or false.
        UnityPlayerActivity.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""),
                String.valueOf(NetworkUtils.isNetworkAvailable(context)));
    }
}
