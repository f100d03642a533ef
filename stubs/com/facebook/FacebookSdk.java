// Stand-in for the Facebook SDK's entry class (outside SDK, not available here): app id, context and executor.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {
	private static volatile Context applicationContext;
	private static volatile String applicationId = "";

	/** Run hook: the context the SDK would get at initialisation. */
	public static void setApplicationContext(Context context) {
		applicationContext = context == null ? null : context.getApplicationContext();
	}

	/** Run hook: the app id (the project's own is hidden, so empty). */
	public static void setApplicationId(String id) { applicationId = id; }

	public static Context getApplicationContext() { return applicationContext; }

	public static String getApplicationId() { return applicationId; }

	/** Runs each task on the calling thread. */
	public static Executor getExecutor() { return Runnable::run; }
}
