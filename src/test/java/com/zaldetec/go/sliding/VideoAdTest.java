/*
 * Tests the rewarded-video bridge (preload, ready check, show, reload) by counting messages sent
 * to the game in UnityPlayer.messages. Without AdLoader.init, preload and show each send exactly
 * one message. With a one-unit config, show opens a dialog and closing it sends more.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import fullscreen.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    /**
     * Refers to the same static list, so the clear in setUp drops messages sent while the activity
     * started.
     */
    private final List<String[]> told = UnityPlayer.messages;
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        told.clear();
    }

    // Hidden config: preload fails and the game hears it; show tells the game it failed.
    @Test
    public void hiddenConfigFails() {
        a.sliding_preLoadVideoAd("v");
        assertEquals(1, told.size());
        assertFalse(a.sliding_isPreLoadVideoAdSuccess("v"));
        a.sliding_showVideoAd("v");
        assertEquals(2, told.size());
        // The show failure message carries the placement "v" as its payload.
        assertEquals("v", told.get(1)[2]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Handed config: show before load fails; preload twice, show, close with reward, load again.
    @Test
    public void preloadShowCloseReload() {
        // Before any preload, a show fails with one message for "v".
        AdLoader.init(a, "{\"\":[{\"type\":5,\"unit\":\"u1\"}]}");
        a.sliding_showVideoAd("v");
        assertEquals(1, told.size());
        assertEquals("v", told.get(0)[2]);
        told.clear();

        a.sliding_preLoadVideoAd("v");
        // A second preload adds no message and no dialog; once the looper runs, the ad is ready.
        a.sliding_preLoadVideoAd("v");
        ShadowLooper.idleMainLooper();
        assertTrue(a.sliding_isPreLoadVideoAdSuccess("v"));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(told.isEmpty());

        a.sliding_showVideoAd("v");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(1, told.size());
        // Show sends one message and uses up the preloaded ad.
        assertFalse(a.sliding_isPreLoadVideoAdSuccess("v"));
        d.dismiss();
        ShadowLooper.idleMainLooper();
        // Closing and idling adds three more messages, for four in all.
        assertEquals(4, told.size());

        // Reloading after the close is ready at once, without idling the looper.
        a.sliding_preLoadVideoAd("v");
        assertTrue(a.sliding_isPreLoadVideoAdSuccess("v"));
    }
}
