// Stand-in for the ad-view library's app-wide listener (outside SDK, not available here): ad view events.
package viewads;

import android.view.View;

public interface AdListener2 {
	void onAdShown(View view, AdInfo info);

	void onAdClicked(View view, AdInfo info);

	void onAdRendered(View view, AdInfo info, Object ad, String placement);

	void onAdDisplayed(View view, AdInfo info);

	void onAdClosed(View view, AdInfo info);

	void onAdLoaded(View view, AdInfo info);
}
