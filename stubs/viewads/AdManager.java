// Stand-in for the ad-view library's session class (outside SDK, not available here): fills one ad slot per placement.
package viewads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import banner.BannerCache;

/*
 * Config (init's second argument), plain JSON: each placement names the networks to try, in order:
 *   {"<placement>":[{"type":5,"unit":"<unit id>"}, ...]}
 * "type" is the index handed to BaseAdProvider.createAdapter, "unit" the unit id. When an adapter fails, the next
 * entry is tried. An empty, absent or unreadable config names nothing: views keep their loading state.
 */
public class AdManager {
	private static final String TAG = "viewads";
	private static BaseAdProvider provider;
	private static AdListener2 appListener;
	private static JSONObject config = new JSONObject();

	private String placement;
	private boolean canShow;
	private AdViewHolder holder;
	private AdInfo adapter;
	private int next;

	private final AdListener events = new AdListener() {
		@Override
		public void onAdLoaded(AdInfo info) {
			if (info != adapter || holder == null) {
				return;
			}
			BannerCache.getInstance().put(placement, info);
			info.attachHolder(holder);
			if (appListener != null) {
				appListener.onAdLoaded(holder.view, info);
			}
		}

		@Override
		public void onAdFailed(AdInfo info, int code, String message) {
			if (info != adapter) {
				return;
			}
			Log.w(TAG, info.getName() + " failed " + code + ": " + message);
			info.recycle();
			adapter = null;
			loadNext();
		}

		@Override
		public void onAdClicked(AdInfo info) {
			if (info == adapter && holder != null && appListener != null) {
				appListener.onAdClicked(holder.view, info);
			}
		}
	};

	public static void setProvider(BaseAdProvider p) {
		provider = p;
	}

	/** extra: the library's further settings; none are used here. */
	public static void init(Context context, String json, String extra) {
		try {
			config = new JSONObject(json);
		} catch (Exception e) {
			Log.w(TAG, "config refused: " + e.getMessage());
			config = new JSONObject();
		}
	}

	public static void setListener(AdListener2 listener) {
		appListener = listener;
	}

	public AdManager prepare(String placement, boolean canShow) {
		this.placement = placement;
		this.canShow = canShow;
		return this;
	}

	public void attach(View root) {
		if (provider == null) {
			return;
		}
		holder = provider.createHolder(this, root, canShow);
		holder.initView();
		AdInfo cached = BannerCache.getInstance().get(placement);
		if (cached != null && cached.loaded) {
			adapter = cached;
			cached.listener = events;
			events.onAdLoaded(cached);
			return;
		}
		next = 0;
		loadNext();
	}

	private void loadNext() {
		JSONArray list = config.optJSONArray(placement == null ? "" : placement);
		while (list != null && next < list.length()) {
			JSONObject entry = list.optJSONObject(next++);
			if (entry == null) {
				continue;
			}
			int type = entry.optInt("type");
			AdInfo info = provider.createAdapter(holder.view.getContext(), type, entry.optString("unit"), false);
			if (info != null) {
				info.placement = placement;
				info.source = type;
				info.listener = events;
				adapter = info;
				info.loadAd(events);
				return;
			}
		}
	}

	public void onViewShown(View view, boolean canShow) {
		if (adapter != null && appListener != null) {
			appListener.onAdShown(view, adapter);
		}
	}

	public void recycle() {
		if (adapter != null) {
			if (holder != null) {
				adapter.detachHolder(holder);
				if (adapter.loaded && appListener != null) {
					appListener.onAdClosed(holder.view, adapter);
				}
			}
			if (adapter.listener == events) {
				adapter.recycle();
			}
			adapter = null;
		}
		if (holder != null) {
			holder.recycle();
			holder = null;
		}
	}
}
