// Stand-in for the Facebook SDK's attribution identifiers (outside SDK, not available here): limit-tracking flag only.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
	private static volatile boolean trackingLimited;

	/** Run hook: whether the user limited ad tracking (false by default). */
	public static void setTrackingLimited(boolean limited) { trackingLimited = limited; }

	public static boolean isTrackingLimited(Context context) { return trackingLimited; }
}
