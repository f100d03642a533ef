// Stand-in for the ad-view library's banner cache (outside SDK, not available here): loaded banners by placement.
package banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import viewads.AdInfo;

public class BannerCache {
	private static final BannerCache INSTANCE = new BannerCache();
	private final Map<String, AdInfo> loaded = new HashMap<>();

	public static BannerCache getInstance() {
		return INSTANCE;
	}

	public AdInfo get(String placement) {
		return loaded.get(placement);
	}

	public void put(String placement, AdInfo ad) {
		loaded.put(placement, ad);
	}

	/** Drops and recycles every kept banner. */
	public void removeAll() {
		for (AdInfo ad : new ArrayList<>(loaded.values())) {
			ad.recycle();
		}
		loaded.clear();
	}
}
