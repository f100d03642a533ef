// Stand-in for the Facebook SDK's utility class (outside SDK, not available here): debug logging only.
package com.facebook.internal;

import android.util.Log;

public final class Utility {
	public static void logd(String tag, Exception e) {
		if (e != null) {
			Log.d(tag, e.getClass().getSimpleName() + ": " + e.getMessage());
		}
	}
}
