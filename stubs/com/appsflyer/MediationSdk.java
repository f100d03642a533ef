// Stand-in for the AppsFlyer mediation SDK's entry class (outside SDK, not available here): logs that it started.
package com.appsflyer;

import android.app.Activity;
import android.util.Log;

public class MediationSdk {
	public static void initSdk(Activity activity) {
		Log.i("MediationSdk", "started");
	}
}
