// Stand-in for the full-screen ad library's adapter base (outside SDK, not available here): one full-screen ad.
package fullscreen;

import android.app.Activity;

public class AdInstance {
	public String adId;
	protected final Activity activity;
	protected String adUnitId;
	String placement;
	int source;
	String lastError;
	boolean ready;

	public AdInstance(Activity activity, String unitId) {
		this.activity = activity;
		this.adUnitId = unitId;
		this.adId = unitId;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public String getUnitId() {
		return adUnitId;
	}

	public String getPlatform() {
		return getName();
	}

	public String getPlacement() {
		return placement;
	}

	/** The network type the config named for this ad. */
	public int getSource() {
		return source;
	}

	public String getLastError() {
		return lastError;
	}
}
