// Stand-in for the Umeng common SDK's config class (outside SDK, not available here): this install's analytics id.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
	private static final String PREFS = "umeng_standin";
	private static final String KEY_UMID = "umid";

	public static synchronized String getUMIDString(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_UMID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_UMID, id).commit();
		}
		return id;
	}
}
