/*
 * Static bridge between the game and the device. It reports package, build, locale, network and
 * identity facts; checks for debug builds, emulators, root, proxies, VPNs and developer settings;
 * and starts sharing, mail, store, browser and app intents. Package and system queries go through
 * App.instance, so App.onCreate must have run first. Toasts, sharing and most intents go through
 * AppState.activity, which must be set. Missing packages and values come back as empty strings,
 * zero or false. Each intent launch passes through the private startActivity.
 */
package com.zaldetec.go.sliding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.model.PairModel;
import app.model.UpdateInfo;
import app.state.AppState;
import app.util.NetworkUtils;
import app.util.SystemUtil;

public class DeviceHelper {

    /**
     * Pair of string maps. Only the references are final, so the two shared static instances below
     * stay mutable.
     */
    public static class AdTables {
        public final Map<String, String> mainTable = new HashMap<>();
        public final Map<String, String> extraTable = new HashMap<>();
    }

    public static final AdTables bootstrapTables = new AdTables();
    public static final AdTables fullScreenTables = new AdTables();

    /**
     * Looks up this app's own package. It returns null only on NameNotFoundException, and callers
     * turn that null into defaults.
     */
    private static PackageInfo packageInfo(int flags) {
        try {
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo(0);
        // The cast keeps the low 32 bits, which is the plain versionCode, and drops any
        // versionCodeMajor. A missing package gives 0.
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo(0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getLocaleString() {
        // Language code only, for example en for an en_US locale.
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // channel: the store that installed the app
    public static String getChannel() {
        try {
            String installer = App.instance.getPackageManager()
                    .getInstallSourceInfo(App.instance.getPackageName()).getInstallingPackageName();
            // A null installer becomes an empty string, as does a lookup failure.
            return installer == null ? "" : installer;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Gives a type name such as WIFI or MOBILE only while connected. No manager, no active
        // network or no connection all give an empty string.
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    public static boolean isDebuggable() {
        // The null check lets this run before onCreate; it returns false then.
        return App.instance != null
                && (App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEmulator() {
        // True when any one of the fingerprint, model, hardware or product strings carries a
        // common emulator marker.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public static boolean isRoot() {
        // Stops at the first directory that holds an su file; false only after all five miss.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProxy() {
        // Looks only at the JVM http.proxyHost property; an unset or empty value counts as no
        // proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isVpnOrDeveloperMode() {
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A VPN on the active network decides at once. Without a manager or capabilities, only the
        // developer setting counts.
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return true;
        }
        // Developer options count when the global setting is non-zero; a missing setting defaults
        // to 0.
        return Settings.Global.getInt(App.instance.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    // the analytics SDK's id for this install
    public static String getUmid() {
        return UMConfigure.getUMIDString(App.instance);
    }

    public static String getAdvertisingId() {
        // Reads whatever was saved under AppState.IDFA_KEY in SystemUtil's string store, or an
        // empty string when nothing was saved.
        return SystemUtil.getString(App.instance, AppState.IDFA_KEY, "");
    }

    // attribution id: the app keeps none
    public static String getAdjustAdid() {
        return "";
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String buildDeviceInfoJson() {
        // Builds an object with the keys idfa, umid and androidId. On a JSONException the keys
        // already added are kept, and a null value leaves its key out.
        JSONObject json = new JSONObject();
        try {
            json.put("idfa", getAdvertisingId());
            json.put("umid", getUmid());
            json.put("androidId", getAndroidId());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static String getSignatureHash() {
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        try {
            // Hashes only the first signature. Each byte becomes two lowercase hex digits, so -1
            // gives ff and 10 gives 0a, 64 characters in all.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any digest failure gives an empty string, the same as having no signature.
            return "";
        }
    }

    // sliding_copy: text to the clipboard, with the hint as a toast
    public static void copyToClipboard(String text, String hint) {
        ShareHelper.copyToClipboard(AppState.activity, text, hint);
    }

    // sliding_share: the share JSON; its title names the app to share to
    public static void shareFromJson(String json) {
        PairModel model = App.getGson().fromJson(json, PairModel.class);
        if (model != null) {
            // A null or empty title reaches ShareHelper as null. JSON that parses to null shares
            // nothing.
            ShareHelper.share(AppState.activity, TextUtils.isEmpty(model.title) ? null : model.title, model.content);
        }
    }

    public static void showToast(final String text) {
        final Activity activity = AppState.activity;
        // Posted to the UI thread so any thread may call this. AppState.activity must be non-null.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void sendFeedback(Activity activity, String email, int subjectId, String text,
                                    String inviteCode, String appInfo) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        // subjectId is a string resource id, resolved against the activity.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectId));
        // The body has three lines: the user's text, the invite code and the app info.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + inviteCode + "\n" + appInfo);
        startActivity(activity, intent);
    }

    public static void openStorePage(String packageName) {
        Activity activity = AppState.activity;
        startActivity(activity, NetworkUtils.buildMarketIntent(activity, packageName, false));
    }

    public static void openBrowser(String url) {
        // Null or empty URLs are ignored rather than parsed.
        if (!TextUtils.isEmpty(url)) {
            startActivity(AppState.activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        // Null or empty names count as not installed, without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            App.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // sliding_openApp: launch the app when installed, else its store page
    public static void openApp(String packageName) {
        // An empty name skips the lookup, and a package with no launcher entry gives null; both
        // fall through to the store page.
        Intent launch = TextUtils.isEmpty(packageName) ? null
                : App.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(AppState.activity, launch);
        } else {
            openStorePage(packageName);
        }
    }

    // sliding_updateApp: the update's url, else the store page
    public static void updateAppFromJson(String json) {
        UpdateInfo info = App.getGson().fromJson(json, UpdateInfo.class);
        // A null parse or an empty url opens this app's own store page instead.
        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
            openBrowser(info.getUrl());
        } else {
            openStorePage(App.instance.getPackageName());
        }
    }

    private static void startActivity(Activity activity, Intent intent) {
        // Null intents are dropped, so callers need no null checks of their own.
        if (intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler only logs the stack trace; other exceptions still propagate.
            e.printStackTrace();
        }
    }
}
