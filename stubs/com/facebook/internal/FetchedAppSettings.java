// Stand-in for the Facebook SDK's fetched app settings (outside SDK, not available here): the raw AAM rules only.
package com.facebook.internal;

public final class FetchedAppSettings {
	private final String rawAamRules;

	FetchedAppSettings(String rawAamRules) { this.rawAamRules = rawAamRules; }

	public String getRawAamRules() { return rawAamRules; }
}
