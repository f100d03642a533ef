/*
 * Robolectric tests that call UnityPlayerActivity's sliding_* bridge for device facts, stored ids
 * and error reports, changing shadowed Build values, package info, settings and system properties
 * between calls and checking what the bridge returns. Each test gets a fresh activity from setUp,
 * and MobclickAgent's recorded errors are emptied first.
 */
package com.zaldetec.go.sliding;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.*;
import android.net.*;
import android.provider.Settings;
import com.umeng.analytics.MobclickAgent;
import java.util.Locale;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
    /**
     * Activity under test, rebuilt before every test.
     */
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        // MobclickAgent.errors is static, so without this clear, reports from earlier tests would
        // appear in reportError's list comparison.
        MobclickAgent.errors.clear();
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * The shadow package manager hands back the live PackageInfo for the app's package, so writes
     * to its version name, version code and signatures show up in later sliding_* reads.
     */
    private PackageInfo info() {
        return shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(App.instance.getPackageName());
    }

    @Test // each fact follows the device, the manifest or the settings
    public void facts() {
        // The expected list pairs each getter with the value set here; 35 is the SDK level this
        // run has to report, and the last two entries are the installer package set below and an
        // empty sliding_pg.
        Locale.setDefault(Locale.FRANCE);
        ShadowBuild.setModel("M1");
        ShadowBuild.setManufacturer("F1");
        ShadowBuild.setVersionRelease("15.1");
        info().versionName = "2.5";
        info().setLongVersionCode(7);
        info().signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(a.getPackageManager()).setInstallSourceInfo(a.getPackageName(), null, "store.x");
        assertEquals(asList("fr", "FR", "M1", "F1", "15.1", "2.5", 7, 35, "store.x", ""), asList(a.sliding_lang(),
                a.sliding_getCountry(), a.sliding_dev_model(), a.sliding_dev_fac(), a.sliding_os_ver(), a.sliding_ver(),
                a.sliding_ver_code(), a.sliding_sdk_int(), a.sliding_channel(), a.sliding_pg()));
        // newInstance takes no type name, so it is written into the field by reflection;
        // sliding_network returns that name.
        NetworkInfo w = ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(w, "mTypeName", "WIFI");
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(w);
        assertEquals("WIFI", a.sliding_network());
        // Even with a connected WIFI network set, sliding_isNetworkAvailable must stay false here,
        // along with the root, proxy, VPN and debug checks.
        assertFalse(a.sliding_isNetworkAvailable() || a.sliding_isRoot() || a.sliding_isProxy() || a.sliding_isVPN()
                || a.sliding_debug());
        assertTrue(a.sliding_ids().contains(a.sliding_umid()));
        // Build type changes with the device: 2 to start, 1 once the fingerprint starts with
        // "generic", 3 once the app is debuggable, and only then does the hash become 64
        // characters.
        assertEquals(asList("", 2), asList(a.sliding_hash(), a.sliding_buildType()));
        ShadowBuild.setFingerprint("generic/x");
        assertEquals(1, a.sliding_buildType());
        App.instance.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(a.sliding_debug() && a.sliding_buildType() == 3 && a.sliding_hash().length() == 64);
        // Setting a proxy host and turning on developer settings turns both isProxy and isVPN
        // true; the property is cleared afterwards because system properties persist across tests
        // in the JVM.
        System.setProperty("http.proxyHost", "10.0.0.1");
        Settings.Global.putInt(a.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertTrue(a.sliding_isProxy() && a.sliding_isVPN());
        System.clearProperty("http.proxyHost");
    }

    @Test // aid falls back to the Android id; uid/adwords/idfa/token share the hidden key; uid survives a start
    public void stored() {
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "and1");
        assertEquals(asList("", "and1", "", ""),
                asList(a.sliding_idfa(), a.sliding_aid(), a.sliding_getAdWords(), a.sliding_getFirebaseToken()));
        // App.UID is blanked and a new activity is started, so the "u1" read back afterwards has
        // to come from storage, not the static field.
        a.sliding_sendUID("u1");
        App.UID = "";
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertEquals(asList("u1", "u1", "u1", "u1", ""),
                asList(App.UID, a.sliding_idfa(), a.sliding_aid(), a.sliding_getAdWords(), a.sliding_getFirebaseToken()));
        // With the app debuggable, the Firebase token reads back as the stored uid instead of
        // empty.
        App.instance.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("u1", a.sliding_getFirebaseToken());
        // After adwords is cleared, aid goes back to the Android id.
        a.sliding_clearAdWords();
        assertEquals(asList("", "and1"), asList(a.sliding_getAdWords(), a.sliding_aid()));
        // The invite code is kept in App.INVITE_CODE, and the MobclickAgent profile id is its
        // String.hashCode, e.g. String.valueOf("inv".hashCode()).
        a.sliding_onProfileSignIn("inv");
        assertEquals(asList("inv", String.valueOf("inv".hashCode())), asList(App.INVITE_CODE, MobclickAgent.profileId));
        a.sliding_sendUID("");
    }

    @Test // an error is reported once per message and version code
    public void reportError() {
        // Of e1, e1, e2, "", "" under one version code, only e1, e2 and one "" are reported; after
        // the version code becomes 9, "" is reported again, giving four entries.
        for (String m : new String[]{"e1", "e1", "e2", "", ""}) {
            a.sliding_reportError(m);
        }
        info().setLongVersionCode(9);
        a.sliding_reportError("");
        assertEquals(asList("e1", "e2", "", ""), MobclickAgent.errors);
    }
}
