// Stand-in for the Facebook SDK's attribution identifiers (outside SDK, not available here): limit-tracking flag only.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
	/** No advertising-id service here, so the user has not limited ad tracking. */
	public static boolean isTrackingLimited(Context context) { return false; }
}
