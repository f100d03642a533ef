// Stand-in for the Facebook SDK's app settings manager (outside SDK, not available here): the "server" is what a run hands in.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
	private static volatile String serverAamRules;

	/** Run hook: the raw AAM rules JSON the settings server answers (none by default). */
	public static void setServerAamRules(String rawJson) { serverAamRules = rawJson; }

	/** Null for an empty app id (refused); otherwise the server's current settings. */
	public static FetchedAppSettings queryAppSettings(String appId, boolean forceRequery) {
		if (appId == null || appId.isEmpty()) {
			return null;
		}
		return new FetchedAppSettings(serverAamRules);
	}
}
