// Stand-in for the AppLovin MAX banner listener (outside SDK, not available here): the banner view's events.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
	void onAdLoaded(MaxAd ad);

	void onAdLoadFailed(String adUnitId, int errorCode);

	void onAdDisplayed(MaxAd ad);

	void onAdHidden(MaxAd ad);

	void onAdClicked(MaxAd ad);

	void onAdDisplayFailed(MaxAd ad, int errorCode);

	void onAdExpanded(MaxAd ad);

	void onAdCollapsed(MaxAd ad);
}
