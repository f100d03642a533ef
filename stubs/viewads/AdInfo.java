// Stand-in for the ad-view library's network adapter base (outside SDK, not available here): one loaded or loading ad.
package viewads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class AdInfo {
	protected final Context context;
	protected String adUnitId;
	AdListener listener;
	AdViewHolder holder;
	String placement;
	int source;
	boolean loaded;

	public AdInfo(Context context, String unitId) {
		this.context = context;
		this.adUnitId = unitId;
	}

	protected Map<String, String> getExtras() {
		return Collections.emptyMap();
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public void loadAd(AdListener listener) {
		this.listener = listener;
	}

	public void notifyLoaded() {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public void notifyFailed(int code, String message) {
		loaded = false;
		if (listener != null) {
			listener.onAdFailed(this, code, message);
		}
	}

	public void notifyClicked() {
		if (listener != null) {
			listener.onAdClicked(this);
		}
	}

	public void attachHolder(AdViewHolder holder) {
		this.holder = holder;
	}

	public void detachHolder(AdViewHolder holder) {
		if (this.holder == holder) {
			this.holder = null;
		}
	}

	/** Stops reporting to its session; a loaded ad stays loaded (BannerCache may hand it to a later session). */
	public void recycle() {
		listener = null;
		holder = null;
	}

	public String getPlatform() {
		return getName();
	}

	public boolean isNative() {
		return false;
	}

	public String getPlacement() {
		return placement;
	}

	public String getAdId() {
		return adUnitId;
	}

	/** The network type the config named for this ad. */
	public int getSource() {
		return source;
	}
}
