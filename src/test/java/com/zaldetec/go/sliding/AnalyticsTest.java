/*
 * Robolectric tests checking that the game's analytics calls on UnityPlayerActivity, and a
 * full-screen ad load, arrive at MobclickAgent. The tests read the agent's recorded events and
 * then clear them. Each test starts a fresh activity and drains the start-up events before making
 * the calls under test.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;

import com.android.installreferrer.api.InstallReferrerClient;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import fullscreen.AdLoader;
import app.ads2.FullScreenAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Flattens each event to id|label|map|value, with null for parts not given (for example
     * shop|gems|null|null). It then clears the record so the next call sees only newer events.
     */
    private static List<String> got() {
        List<String> r = MobclickAgent.events.stream()
                .map(e -> e.id + "|" + e.label + "|" + e.map + "|" + e.value).collect(Collectors.toList());
        MobclickAgent.events.clear();
        return r;
    }

    private static UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Before
    public void reset() {
        MobclickAgent.events.clear();
        UnityPlayer.messages.clear();
        // Clears the referrer so start-up behaves the same in every test.
        InstallReferrerClient.setReferrerForTest(null, 0, 0);
    }

    // The game's four forms, two events each, then empty ids: each reaches the agent as sent.
    @Test
    public void gameEventsReachAgent() {
        UnityPlayerActivity a = start();
        // Discards the events logged during start-up.
        got();
        a.sliding_onEvent("lv_start");
        a.sliding_onEvent("lv_end");
        a.sliding_onEventParam("shop", "gems");
        a.sliding_onEventParam("quit", "menu");
        a.sliding_onEvent("buy", Map.of("sku", "g1"));
        a.sliding_onEvent("sell", Map.of("n", "3"));
        a.sliding_onEventValue("coins", 50);
        a.sliding_onEventValue("score", 7);
        // Empty ids, and a null label, are forwarded as they are instead of being dropped.
        a.sliding_onEvent("");
        a.sliding_onEventParam("", null);
        assertEquals(List.of("lv_start|null|null|null", "lv_end|null|null|null", "shop|gems|null|null",
                "quit|menu|null|null", "buy|null|{sku=g1}|null", "sell|null|{n=3}|null", "coins|null|null|50",
                "score|null|null|7", "|null|null|null", "|null|null|null"), got());
    }

    // A full-screen ad load is logged.
    @Test
    public void adLoadEvent() {
        UnityPlayerActivity a = start();
        got();
        // Loading the placement after this init must log exactly one event, with empty id and
        // label and no map or value.
        AdLoader.init(a, "{\"\":[{\"type\":5,\"unit\":\"u1\"}]}");
        AdLoader.load(FullScreenAdLoader.PLACEMENT);
        assertEquals(List.of("||null|null"), got());
    }
}
