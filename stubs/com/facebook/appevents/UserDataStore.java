// Stand-in for the Facebook SDK's user data store (outside SDK, not available here): internal user data, kept hashed.
package com.facebook.appevents;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps hashed internal user data in memory only, trimmed and lowercased, whereas the Facebook SDK
 * also persists it to shared preferences.
 */
public final class UserDataStore {
	private static final Map<String, String> internalHashed = new HashMap<String, String>();

	public static synchronized Map<String, String> getInternalHashedUserData() {
		return new HashMap<String, String>(internalHashed);
	}

	public static synchronized void removeRules(List<String> rules) {
		for (String rule : rules) {
			internalHashed.remove(rule);
		}
	}

	static synchronized void putHashed(Map<String, String> data) {
		for (Map.Entry<String, String> e : data.entrySet()) {
			String value = e.getValue();
			if (value != null) {
				internalHashed.put(e.getKey(), sha256(value.trim().toLowerCase()));
			}
		}
	}

	private static String sha256(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
