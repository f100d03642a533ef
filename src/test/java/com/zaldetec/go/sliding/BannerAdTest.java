/*
 * Robolectric tests of the bottom banner: showing, hiding, showing again, and resetting the ad
 * config. Checks go through the view tree under mUnityPlayer, the banner cache and the analytics
 * record. idleMainLooper runs the posted work before each check.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import banner.BannerCache;
import viewads.AdInfo;
import viewads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Ad config with one entry, type 5 and unit u1, under an empty name; BannerCache is keyed by
     * that same name.
     */
    private static final String CONFIG = "{\"\":[{\"type\":5,\"unit\":\"u1\"}]}";
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Empties the cache and the events left by start-up, so each test begins without a banner.
        BannerCache.getInstance().removeAll();
        MobclickAgent.events.clear();
    }

    private View bottom() {
        View found = null;
        // Scans only the direct children of the player view. A second match fails the assertNull,
        // and no match returns null.
        for (int i = 0; i < a.mUnityPlayer.getChildCount(); i++) {
            View v = a.mUnityPlayer.getChildAt(i);
            if (v.findViewById(R.id.ad_banner_view) != null) {
                assertNull(found);
                found = v;
            }
        }
        return found;
    }

    private void assertOneBanner() {
        View b = bottom();
        // Exactly one ad in the banner container, with the loading view gone.
        assertEquals(1, ((ViewGroup) b.findViewById(R.id.ad_banner_view)).getChildCount());
        assertEquals(View.GONE, b.findViewById(R.id.ad_loading_view).getVisibility());
    }

    // Hidden config: loading view only; handed config: banner shown, logged (shown + loaded), hidden, shown again once.
    @Test
    public void showHideShow() {
        a.sliding_showBannerAdView();
        ShadowLooper.idleMainLooper();
        // Without AdManager.init only the loading view shows, and nothing is logged.
        assertEquals(View.VISIBLE, bottom().findViewById(R.id.ad_loading_view).getVisibility());
        assertEquals(0, ((ViewGroup) bottom().findViewById(R.id.ad_banner_view)).getChildCount());
        assertTrue(MobclickAgent.events.isEmpty());
        a.sliding_hideBannerAdView();
        // Hiding detaches the whole bottom view, not just the ad.
        assertNull(bottom());

        AdManager.init(a, CONFIG, "");
        a.sliding_showBannerAdView();
        ShadowLooper.idleMainLooper();
        assertOneBanner();
        assertEquals(2, MobclickAgent.events.size());
        a.sliding_hideBannerAdView();
        assertNull(bottom());
        // Showing again after a hide still gives one banner, not two.
        a.sliding_showBannerAdView();
        ShadowLooper.idleMainLooper();
        assertOneBanner();
    }

    // resetAdConfig while shown: one bottom view with a newly loaded banner.
    @Test
    public void resetKeepsOneFreshBanner() {
        AdManager.init(a, CONFIG, "");
        a.sliding_showBannerAdView();
        ShadowLooper.idleMainLooper();
        AdInfo first = BannerCache.getInstance().get("");
        assertNotNull(first);
        a.resetAdConfig();
        ShadowLooper.idleMainLooper();
        assertOneBanner();
        // The cache now holds a different, non-null object, so the reset loaded a new banner
        // instead of keeping the old one.
        assertNotSame(first, BannerCache.getInstance().get(""));
        assertNotNull(BannerCache.getInstance().get(""));
    }
}
