/*
 * Tests install-referrer handling and the connectivity and push paths of UnityPlayerActivity by
 * counting what lands in UnityPlayer.messages (third element is the payload) and
 * MobclickAgent.events. reset runs both before and after every test, so the static referrer,
 * AppState.callback and both recorders do not carry over.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.state.AppState;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReferrerNetworkTest {
    /**
     * With this referrer, the reported event map prints as {=abc}; the x=1 pair is not in it.
     */
    private static final String REF = "?=abc&x=1";

    @Before
    @After
    public void reset() {
        // A null referrer means no store answer for the next start.
        InstallReferrerClient.setReferrerForTest(null, 0, 0);
        AppState.callback = null;
        UnityPlayer.messages.clear();
        MobclickAgent.events.clear();
    }

    /**
     * Counts the messages whose payload equals msg exactly.
     */
    private static long told(String msg) {
        return UnityPlayer.messages.stream().filter(m -> msg.equals(m[2])).count();
    }

    @Test // a start with a referrer (App.onCreate asked for it): kept, reported (named params only), sent to the game once, read back
    public void referrerKeptAndSentOnce() {
        InstallReferrerClient.setReferrerForTest(REF, 10, 20);
        UnityPlayerActivity a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Only events that carry a map are compared, so plain events logged during start do not
        // affect the check.
        assertEquals(List.of("{=abc}"), MobclickAgent.events.stream().filter(e -> e.map != null).map(e -> e.map.toString()).collect(Collectors.toList()));
        // A second init after start, once the looper runs, must not send the referrer again: the
        // count stays at 1.
        InstallReferrerHelper.getInstance().init(App.instance);
        ShadowLooper.idleMainLooper();
        assertEquals(1, told(REF));
        assertEquals(REF, a.sliding_getAdWords());
    }

    @Test // no store: nothing sent or kept, no throw
    public void noReferrer() {
        UnityPlayerActivity a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Messages sent during setup are counted first, so only those sent after init would change
        // the size.
        int before = UnityPlayer.messages.size();
        InstallReferrerHelper.getInstance().init(App.instance);
        ShadowLooper.idleMainLooper();
        assertEquals(before, UnityPlayer.messages.size());
        assertEquals("", a.sliding_getAdWords());
    }

    @Test // connectivity broadcast tells the game; destroy unregisters; push extra at launch and onNewIntent
    public void networkAndPush() {
        Intent push = new Intent().putExtra("", "{\"k\":1}");
        ActivityController<UnityPlayerActivity> c = Robolectric.buildActivity(UnityPlayerActivity.class, push).setup();
        UnityPlayerActivity a = c.get();
        UnityPlayer.messages.clear();
        // The receiver runs only once the main looper is idled; with no active network, the game
        // is told "false".
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, told("false"));
        // onNewIntent is driven with and without the push extra; neither may throw.
        c.newIntent(push).newIntent(new Intent());
        c.pause().stop().destroy();
        // Cleared after destroy so that only messages from the later broadcast are counted; none
        // may arrive once the receiver is unregistered.
        UnityPlayer.messages.clear();
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(UnityPlayer.messages.isEmpty());
        // A launch intent without the push extra must still produce an activity.
        assertNotNull(Robolectric.buildActivity(UnityPlayerActivity.class, new Intent()).setup().get());
    }
}
