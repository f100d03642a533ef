// Stand-in for the Umeng analytics SDK's entry class (outside SDK, not available here): records events and errors.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records events and reported errors in public in-memory lists and uploads nothing, unlike Umeng;
 * sign-in and resume state are only kept in static fields.
 */
public class MobclickAgent {
	public static class Event {
		public final String id;
		public final String label;
		public final Map<String, String> map;
		public final Integer value;

		Event(String id, String label, Map<String, String> map, Integer value) {
			this.id = id;
			this.label = label;
			this.map = map == null ? null : new HashMap<String, String>(map);
			this.value = value;
		}
	}

	public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
	public static final List<String> errors = Collections.synchronizedList(new ArrayList<String>());
	public static volatile String profileId;
	public static volatile boolean resumed;

	private static void record(String id, String label, Map<String, String> map, Integer value) {
		if (id == null) {
			return;
		}
		events.add(new Event(id, label, map, value));
	}

	public static void onEvent(Context context, String id) { record(id, null, null, null); }

	public static void onEvent(Context context, String id, String label) { record(id, label, null, null); }

	public static void onEvent(Context context, String id, Map<String, String> map) { record(id, null, map, null); }

	public static void onEventValue(Context context, String id, Map<String, String> map, int value) {
		record(id, null, map, value);
	}

	public static void onResume(Context context) { resumed = true; }

	public static void onPause(Context context) { resumed = false; }

	public static void onProfileSignIn(String uid) { profileId = uid; }

	public static void reportError(Context context, String message) { errors.add(message); }
}
