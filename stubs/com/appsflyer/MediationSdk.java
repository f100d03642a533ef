// Stand-in for the AppsFlyer mediation SDK's entry class (outside SDK, not available here): records that it started.
package com.appsflyer;

import android.app.Activity;
import android.util.Log;

public class MediationSdk {
	private static boolean started;

	public static void initSdk(Activity activity) {
		started = true;
		Log.i("MediationSdk", "started");
	}

	public static boolean isStarted() {
		return started;
	}
}
