package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The start job: the app launches its activity from the manifest, twice, and the game hears each step. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static View splash(UnityPlayerActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getBackground() != null && child.isClickable()) {
                return child;
            }
        }
        return null;
    }

    private static void runOnce(boolean hideSplash) {
        UnityPlayer.messages.clear();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        assertTrue(activity.mUnityPlayer.getParent() != null);
        assertNotNull(splash(activity));
        if (hideSplash) {
            activity.sliding_hideSplashPage();
            ShadowLooper.idleMainLooper();
            assertNull(splash(activity));
        }
        controller.pause().stop().destroy();
        // onStart, onResume, onPause, onStop, onDestroy each tell the game.
        List<String[]> told = UnityPlayer.messages;
        assertTrue(told.size() >= 5);
        for (String[] m : told) {
            System.out.println("game told: " + m[0] + "." + m[1] + "(" + m[2] + ")");
        }
    }

    @Test
    public void launchesTwiceWithTheSamePreferences() {
        runOnce(true);
        runOnce(false);
        // the second start read what the first saved: no more first-start launch event
        assertEquals("", App.UID);
    }
}
