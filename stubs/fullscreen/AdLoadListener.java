// Stand-in for the full-screen ad library's listener (outside SDK, not available here): both callback families, empty.
package fullscreen;

/** At each event the library calls both families (onAdLoaded and onLoaded, and so on). */
public abstract class AdLoadListener {
	public void onAdLoaded(AdInstance ad) {}

	public void onAdShown(AdInstance ad) {}

	public void onAdFailed(AdInstance ad, int code, String message) {}

	public void onAdClicked(AdInstance ad) {}

	public void onAdDownloaded(AdInstance ad) {}

	public void onVideoCompleted(AdInstance ad) {}

	public void onAdClosed(AdInstance ad) {}

	public void onShown(AdInstance ad) {}

	public void onLoaded(AdInstance ad) {}

	public void onLoadFailed(AdInstance ad, int code, String message) {}

	public void onClicked(AdInstance ad) {}

	public void onRewarded(AdInstance ad) {}

	public void onCompleted(AdInstance ad) {}

	public void onClosed(AdInstance ad) {}
}
