// Stand-in for the AppLovin MAX ad description (outside SDK, not available here): unit id and network name.
package com.applovin.mediation;

public interface MaxAd {
	String getAdUnitId();

	String getNetworkName();
}
