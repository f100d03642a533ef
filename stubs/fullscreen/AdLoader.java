// Stand-in for the full-screen ad library's loader (outside SDK, not available here): placeholder full-screen ads.
package fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/*
 * Config (init's second argument), plain JSON as in viewads: each placement names networks, in order:
 *   {"<placement>":[{"type":5,"unit":"<unit id>"}, ...]}
 * A load takes the first entry with a unit id that the factory makes an adapter for. None (empty config): the load
 * fails with code 1 and the error kept in the instance. The ad is ready from its load until it is shown; closing it
 * reports rewarded, completed and closed. One state per placement, shared by every AdLoader of that placement.
 */
public class AdLoader {
	private static final int ERROR_NO_UNIT = 1;
	private static Activity activity;
	private static JSONObject config = new JSONObject();
	private static BaseActivityAdFactory factory;
	private static AdLoadListener listener;
	private static final Map<String, AdInstance> ads = new HashMap<>();

	private final String placement;

	public static void init(Activity host, String json) {
		activity = host;
		ads.clear();
		try {
			config = new JSONObject(json);
		} catch (Exception e) {
			config = new JSONObject();
		}
	}

	public static void setAdFactory(BaseActivityAdFactory adFactory) {
		factory = adFactory;
	}

	/** The one listener of the library: a later call replaces the earlier one. */
	public static void setListener(AdLoadListener loadListener) {
		listener = loadListener;
	}

	public static void load(String placement) {
		new AdLoader(placement).load();
	}

	public AdLoader(String placement) {
		this.placement = placement;
	}

	public void load() {
		AdInstance ad = ads.get(placement);
		if (ad == null || !ad.ready) {
			ad = create();
		}
		if (ad == null) {
			ad = new AdInstance(activity, "");
			ad.placement = placement;
			ad.lastError = "no unit id for placement '" + placement + "'";
			if (listener != null) {
				listener.onAdFailed(ad, ERROR_NO_UNIT, ad.lastError);
				listener.onLoadFailed(ad, ERROR_NO_UNIT, ad.lastError);
			}
			return;
		}
		ad.ready = true;
		ads.put(placement, ad);
		if (listener != null) {
			listener.onAdLoaded(ad);
			listener.onLoaded(ad);
		}
	}

	private AdInstance create() {
		JSONArray list = config.optJSONArray(placement == null ? "" : placement);
		for (int i = 0; list != null && factory != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			String unit = entry == null ? "" : entry.optString("unit");
			AdInstance ad = unit.isEmpty() ? null : factory.createAdapter(activity, entry.optInt("type"), unit);
			if (ad != null) {
				ad.placement = placement;
				ad.source = entry.optInt("type");
				return ad;
			}
		}
		return null;
	}

	public boolean isReady() {
		AdInstance ad = ads.get(placement);
		return ad != null && ad.ready;
	}

	/** Opens a plain full-screen placeholder; does nothing unless an ad is ready. */
	public void show() {
		AdInstance ad = ads.get(placement);
		if (ad == null || !ad.ready || ad.activity == null) {
			return;
		}
		ad.ready = false;
		Activity host = ad.activity;
		Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		FrameLayout box = new FrameLayout(host);
		box.setBackgroundColor(0xFF263238);
		box.setOnClickListener(v -> {
			if (listener != null) {
				listener.onAdClicked(ad);
				listener.onClicked(ad);
			}
		});
		TextView label = new TextView(host);
		label.setText("Ad");
		label.setTextColor(Color.WHITE);
		label.setTextSize(32);
		box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Button close = new Button(host);
		close.setText("Close");
		close.setOnClickListener(v -> dialog.dismiss());
		box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		dialog.setContentView(box);
		dialog.setOnDismissListener(d -> {
			if (listener != null) {
				listener.onRewarded(ad);
				listener.onVideoCompleted(ad);
				listener.onCompleted(ad);
				listener.onAdClosed(ad);
				listener.onClosed(ad);
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onAdShown(ad);
			listener.onShown(ad);
		}
	}

	/** Drops this placement's ad. */
	public void recycle() {
		ads.remove(placement);
	}
}
