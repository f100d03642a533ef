// Stand-in for the ad-view library's adapter callback (outside SDK, not available here): what an AdInfo reports.
package viewads;

public interface AdListener {
	void onAdLoaded(AdInfo info);

	void onAdFailed(AdInfo info, int code, String message);

	void onAdClicked(AdInfo info);
}
