/*
 * Tests the share, clipboard, toast, feedback, store, web, other-app and vibration bridges. Most
 * checks read the next activity intent the shadow activity recorded and compare its action and
 * data as one string. setUp blanks App.INVITE_CODE, a static that store links and feedback text
 * include.
 */
package com.zaldetec.go.sliding;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import com.unity3d.player.UnityPlayer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ShareStoreTest {
    /**
     * Expected action-and-data string for opening this app's own store page.
     */
    static final String P = " com.zaldetec.go.sliding";
    private ActivityController<UnityPlayerActivity> c;
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        App.INVITE_CODE = "";
        c = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        a = c.get();
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Runs a call and renders the intent it started as action, space, data, or null if none was
     * started, so several calls compare as one list.
     */
    private String go(Runnable r) {
        r.run();
        Intent i = next();
        return i == null ? null : i.getAction() + " " + i.getDataString();
    }

    /**
     * The started intent is a chooser; its EXTRA_INTENT holds the actual share intent with the
     * text.
     */
    private Intent sh(String json) {
        a.sliding_share(json);
        Intent i = next();
        return i == null ? null : i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test // two choosers with their texts; game told once, after the delay
    public void share() {
        assertEquals("t1", sh("{\"content\":\"t1\"}").getStringExtra(""));
        var s = sh("{\"content\":\"t2\"}");
        assertEquals(asList("", "", "t2"), asList(s.getAction(), s.getType(), s.getStringExtra("")));
        UnityPlayer.messages.clear();
        // Seven messages arrive over three pause/resume rounds; the single "true" comes after the
        // looper is run 3500 ms, and later rounds do not repeat it.
        c.pause().resume();
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        c.pause().resume();
        c.pause().resume();
        assertEquals("[, , , , true, , ]", UnityPlayer.messages.stream().map(m -> m[2]).toList().toString());
    }

    @Test // copy, toast, feedback, store, web
    public void copyToastStore() {
        a.sliding_copy("cp", "hint");
        // After sliding_copy, this run has no primary clip.
        assertNull(a.getSystemService(ClipboardManager.class).getPrimaryClip());
        a.sliding_toast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // An empty toast is only required not to throw.
        a.sliding_toast("");
        App.INVITE_CODE = "inv";
        a.sliding_feedback("info");
        var f = next();
        // The feedback body puts the invite code on its own line after the prompt.
        assertEquals(asList("Feedback", "Please tell us what happened:\ninv\n"),
                asList(f.getStringExtra(Intent.EXTRA_SUBJECT), f.getStringExtra(Intent.EXTRA_TEXT)));
        // For "o.p" the link is the package, the own package minus its first segment with dots as
        // underscores, then the invite code: "o.p" + "zaldetec_go_sliding" + "inv"; an empty web
        // address starts nothing.
        assertEquals(asList(P, P, " o.pzaldetec_go_slidinginv", Intent.ACTION_VIEW + " http://x/p", null),
                asList(go(a::sliding_openAppInGooglePlay), go(a::sliding_rateStar),
                        go(() -> a.sliding_openAppInGooglePlayByPg("o.p")),
                        go(() -> a.sliding_openWebPage("http://x/p")), go(() -> a.sliding_openWebPage(""))));
    }

    @Test // other apps; update
    public void otherApps() {
        var s = shadowOf(a.getPackageManager());
        var r = new android.content.pm.ResolveInfo();
        // Registers a.b as both a share target and a launchable app, so sharing to it, checking it
        // and opening it all find it.
        r.activityInfo = s.addActivityIfNotPresent(new ComponentName("a.b", "M"));
        s.addResolveInfoForIntent(new Intent("").setType(""), r);
        s.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("a.b"), r);
        assertEquals("a.b", sh("{\"title\":\"a.b\"}").getComponent().getPackageName());
        // An unknown package or unparsable JSON starts no share.
        assertTrue(sh("{\"title\":\"n.o\"}") == null && sh("") == null);
        assertEquals(asList(true, false), asList(a.sliding_checkAppInstalled("a.b"),
                a.sliding_checkAppInstalled("n.o")));
        a.sliding_openApp("a.b");
        assertEquals("a.b", next().getComponent().getPackageName());
        // Opening a missing app falls back to its store link (no invite code, since it is blank);
        // updateApp opens the given url, and without one opens this app's store page.
        assertEquals(asList(" n.ozaldetec_go_sliding", Intent.ACTION_VIEW + " http://u/a", P, P),
                asList(go(() -> a.sliding_openApp("n.o")), go(() -> a.sliding_updateApp("{\"url\":\"http://u/a\"}")),
                        go(() -> a.sliding_updateApp("{}")), go(() -> a.sliding_updateApp(""))));
    }

    @Test // vibrate, cancel
    public void vibrate() throws Exception {
        var v = shadowOf(a.getSystemService(Vibrator.class));
        for (long ms : new long[]{200, 50}) {
            a.sliding_vibrate(ms, 0);
            // Polls for up to 1 s (200 × 5 ms) for the shadow vibrator to show the requested
            // length before asserting.
            for (int i = 0; i < 200 && v.getMilliseconds() != ms; i++) Thread.sleep(5);
            assertTrue(v.getMilliseconds() == ms && v.isVibrating());
        }
        a.sliding_virateCancel();
        assertFalse(v.isVibrating());
    }
}
