/*
 * Application that publishes itself as App.instance on creation and starts the install-referrer
 * helper. It also exposes the shared UID, the invite code and AppState's Gson.
 */
package com.zaldetec.go.sliding;

import android.app.Application;

import com.google.gson.Gson;

import app.state.AppState;

public class App extends Application {
    public static App instance;
    public static String UID = "";
    public static String INVITE_CODE = "";

    public static Gson getGson() {
        return AppState.gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so static helpers that read App.instance work from here on.
        instance = this;
        InstallReferrerHelper.getInstance().init(this);
    }
}
