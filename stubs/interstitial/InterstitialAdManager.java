// Stand-in for the interstitial library's manager (outside SDK, not available here): placeholder interstitials.
package interstitial;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import adbase.BaseAdFactory;
import adbase.BaseAdapter;

/*
 * Config (init's second argument), plain JSON as in viewads: each ad name names networks, in order:
 *   {"<name>":[{"type":5,"unit":"<unit id>"}, ...]}
 * preload takes the first entry the factory makes an adapter for and loads it. Empty config: nothing is ever ready.
 * A show sooner than the interval (setInterval, seconds) after the last show is refused.
 */
public class InterstitialAdManager {
	private static Context context;
	private static JSONObject config = new JSONObject();
	private static BaseAdFactory factory;
	private static final Map<String, BaseAdapter> ads = new HashMap<>();
	private static long intervalMs;
	private static long lastShow = -1;

	public static void init(Context host, String json, BaseAdFactory adFactory) {
		context = host;
		factory = adFactory;
		ads.clear();
		lastShow = -1;
		try {
			config = new JSONObject(json);
		} catch (Exception e) {
			config = new JSONObject();
		}
	}

	public static void setInterval(int seconds) {
		intervalMs = seconds * 1000L;
	}

	public static void preload(String name) {
		if (isReady(name) || factory == null) {
			return;
		}
		JSONArray list = config.optJSONArray(name == null ? "" : name);
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			BaseAdapter ad = entry == null ? null : factory.createAdapter(context, entry.optInt("type"), entry.optString("unit"));
			if (ad != null) {
				ads.put(name, ad);
				ad.load();
				return;
			}
		}
	}

	public static boolean isReady(String name) {
		BaseAdapter ad = ads.get(name);
		return ad != null && ad.isReady();
	}

	public static void show(String name) {
		long now = SystemClock.elapsedRealtime();
		if (!isReady(name) || (lastShow >= 0 && now - lastShow < intervalMs)) {
			return;
		}
		lastShow = now;
		ads.get(name).show();
	}
}
