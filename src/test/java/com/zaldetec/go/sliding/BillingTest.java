/*
 * Robolectric tests of the billing calls the game makes on UnityPlayerActivity, driven through
 * BillingManager's test hooks. They cover product prices, the purchase flow and history, the user
 * id, and the director gate on purchase messages. Each test resets BillingManager before the
 * activity starts and clears the game messages afterwards.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.BillingManager;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private ActivityController<UnityPlayerActivity> c;
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        // Reset before building the activity, so its billing setup starts from a clean manager.
        BillingManager.resetForTest();
        c = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        a = c.get();
        UnityPlayer.messages.clear();
    }

    @Test // query two products: both ids reach the store, its prices come back; unknown product empty
    public void queryTwoProducts() {
        assertTrue(a.sliding_isBillingInitSuccess());
        // p1 is priced $1, with an original price of $2.
        BillingManager.putProductForTest("p1", "$1", "$2");
        // Ids from both the names and the values arrays are queried, in that order.
        a.sliding_queryBillingProductDetails("{\"names\":[\"p1\"],\"values\":[\"p2\"]}");
        assertEquals(Arrays.asList("p1", "p2"), BillingManager.getLastQueriedIds());
        assertEquals("$1", a.sliding_getBillingProductPrice("p1"));
        assertEquals("$2", a.sliding_getBillingProductOriginalPrice("p1"));
        // p2 was queried but the store had no entry for it, so its price is empty, the same as for
        // an id never queried.
        assertEquals("", a.sliding_getBillingProductPrice("p2"));
        assertEquals("", a.sliding_getBillingProductPrice("nope"));
    }

    @Test // unpaid: flow and history queries tell the game nothing; a recorded purchase reaches it
    public void flowAndHistory() {
        BillingManager.putProductForTest("p1", "$1", "$1");
        a.sliding_queryBillingProductDetails("{\"names\":[\"p1\"]}");
        a.sliding_launchBillingFlow("p1");
        a.sliding_launchBillingFlow("nope");
        a.sliding_queryBillingPurchaseHistory();
        a.sliding_queryPurchaseHistory();
        // Launching a flow, even for an unknown id, and querying history send nothing while no
        // purchase is recorded.
        assertEquals(0, UnityPlayer.messages.size());
        BillingManager.recordPurchaseForTest("p1", "tok", false);
        BillingManager.recordPurchaseForTest("s1", "tok2", true);
        assertEquals(2, UnityPlayer.messages.size());
        // The purchase recorded with false arrives as a JSON object holding its token; the one
        // recorded with true arrives as its bare product id.
        assertEquals("{\"\":\"tok\"}", UnityPlayer.messages.get(0)[2]);
        assertEquals("s1", UnityPlayer.messages.get(1)[2]);
        a.sliding_queryBillingPurchaseHistory();
        // A later history query adds two more messages.
        assertEquals(4, UnityPlayer.messages.size());
    }

    @Test // user id from sendUID; not before the director starts; destroy ends billing
    public void userIdDirectorAndDestroy() {
        a.sliding_sendUID("u7");
        assertEquals("u7", BillingManager.getUserId());
        UnityPlayer.messages.clear();
        // Static flag shared with other tests; while it is false, the next purchase sends no
        // message.
        UnityPlayerActivity.directorInitSuccess = false;
        BillingManager.recordPurchaseForTest("s1", "t", true);
        assertEquals(0, UnityPlayer.messages.size());
        a.sliding_directorInitSuccess();
        // Pause, stop and destroy run in that order; after destroy, billing reports that it is not
        // initialised.
        c.pause().stop().destroy();
        assertFalse(a.sliding_isBillingInitSuccess());
    }
}
