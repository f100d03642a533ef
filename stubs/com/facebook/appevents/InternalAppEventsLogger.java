// Stand-in for the Facebook SDK's internal app events logger (outside SDK, not available here): internal user data only.
package com.facebook.appevents;

import java.util.Map;

public final class InternalAppEventsLogger {
	/** Merges the data into the store, each value hashed. */
	public static void setInternalUserData(Map<String, String> data) {
		UserDataStore.putHashed(data);
	}
}
