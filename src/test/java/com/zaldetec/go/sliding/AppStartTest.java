/*
 * Launches UnityPlayerActivity twice in one test. Each launch checks the stored first-start flag,
 * the two start-up events, splash removal, and the game messages sent through pause, stop and
 * destroy.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.SystemUtil;

/** The start job: the app launches its activity from the manifest, twice, and the game hears each step. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static void launch(boolean firstStart) {
        // Before setup the flag equals firstStart; on the first launch nothing is stored yet, so
        // the default true comes back.
        assertEquals(firstStart, SystemUtil.getBoolean(App.instance, "", true));
        UnityPlayer.messages.clear();
        MobclickAgent.events.clear();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // Setup stores false, which the second launch then reads.
        assertFalse(SystemUtil.getBoolean(App.instance, "", true));
        // launch event and OS-arch event; their ids are hidden, so a first and a later start log alike
        assertEquals(2, MobclickAgent.events.size());
        assertEquals(android.os.Build.MODEL, MobclickAgent.events.get(1).label);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int withSplash = decor.getChildCount();
        // Hiding the splash must remove exactly one child from the decor view.
        activity.sliding_hideSplashPage();
        assertEquals(withSplash - 1, decor.getChildCount());
        assertEquals("resumed", activity.mUnityPlayer.state);
        int told = UnityPlayer.messages.size();
        // Setup and splash hiding send two messages; pause, stop and destroy each add one, five in
        // all, ending with the player in the quit state.
        assertEquals(2, told);
        controller.pause();
        assertEquals(++told, UnityPlayer.messages.size());
        controller.stop();
        assertEquals(++told, UnityPlayer.messages.size());
        controller.destroy();
        assertEquals(++told, UnityPlayer.messages.size());
        assertEquals("quit", activity.mUnityPlayer.state);
        // Prints each message as object.method(argument) for reading in the test log.
        for (String[] m : UnityPlayer.messages) {
            System.out.println("game told: " + m[0] + "." + m[1] + "(" + m[2] + ")");
        }
    }

    @Test
    public void launchesTwiceWithTheSamePreferences() {
        launch(true);
        // Preferences persist within the test, so this run finds the flag already false.
        launch(false);
        // The static flag is still true after both launches.
        assertTrue(UnityPlayerActivity.directorInitSuccess);
    }
}
