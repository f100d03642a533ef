/*
 * Tests the interstitial bridge: preload, ready check, show, the minimum gap between shows and the
 * stored ad limit config. With no ad config nothing gets ready. After InterstitialAdManager.init
 * with one unit of type 5, a show opens a dialog, so ShadowDialog.getLatestDialog tells whether a
 * show happened.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.ads.AdFactory;
import app.ads2.AdLimitConfig;
import interstitial.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    // Hidden config: the SDK started, nothing gets ready, show opens nothing.
    @Test
    public void hiddenConfigShowsNothing() {
        // Log entries under the MediationSdk tag show the SDK started while the activity was set
        // up.
        assertFalse(ShadowLog.getLogsForTag("MediationSdk").isEmpty());
        a.sliding_preLoadInterstitialAd("i");
        assertFalse(a.sliding_isPreLoadIntersititialAd("i"));
        a.sliding_showInterstitialAd("i");
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Handed config: preload, show; a show inside the interval is refused, one after it opens.
    @Test
    public void showKeepsInterval() {
        InterstitialAdManager.init(a, "{\"\":[{\"type\":5,\"unit\":\"u1\"}]}", new AdFactory());
        // With a 30-second gap: a show at t, a refused try at t+10 and an accepted one at t+31.
        a.sliding_setIntstitlAdInterval(30);
        a.sliding_preLoadInterstitialAd("i");
        assertTrue(a.sliding_isPreLoadIntersititialAd("i"));
        a.sliding_showInterstitialAd("i");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();

        // The shown ad is no longer ready, so it is preloaded again before the next show.
        a.sliding_preLoadInterstitialAd("i");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        a.sliding_showInterstitialAd("i");
        // The refused show opens no dialog and does not use up the preloaded ad.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(a.sliding_isPreLoadIntersititialAd("i"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        a.sliding_showInterstitialAd("i");
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Each limit config the game sends is kept.
    @Test
    public void keepsLimitConfigs() {
        // A second config replaces the first instead of being merged into it.
        a.sliding_setAdLimitConfig("{\"a\":1}");
        assertEquals("{\"a\":1}", AdLimitConfig.config);
        a.sliding_setAdLimitConfig("{\"b\":2}");
        assertEquals("{\"b\":2}", AdLimitConfig.config);
    }
}
