/*
 * Tests the IronSource, Tapjoy and Fyber offerwall entry points against the keys in ServerConfig.
 * sliding_sendUID starts each wall with the user id and the configured keys, and opening before
 * that shows nothing. setUp blanks all four keys before the activity is built because they are
 * static and one test sets them.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.fyber.Fyber;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
    private UnityPlayerActivity a;

    @Before
    public void setUp() {
        ServerConfig.ironSourceAppKey = ServerConfig.tapjoySdkKey = "";
        ServerConfig.fyberAppId = ServerConfig.fyberSecurityToken = "";
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Opens the three walls in a fixed order; the keyed test calls each one on its own because the
     * first throw would stop the rest.
     */
    private void openAll() {
        a.sliding_openIronsource();
        a.sliding_openTayjor();
        a.sliding_openFyber();
    }

    @Test // hidden keys: sendUID starts each wall with the user and its (empty) key; opens do nothing
    public void hiddenKeysStartWallsAndOpenNothing() {
        a.sliding_sendUID("u1");
        assertEquals("u1", IronSource.getUserId());
        assertEquals("", IronSource.getAppKey());
        // The user id reaches Tapjoy as a connect flag, not through a setter like the other two
        // SDKs.
        assertEquals("u1", Tapjoy.getConnectFlags().get(""));
        assertEquals("", Tapjoy.getSdkKey());
        assertEquals("u1", Fyber.getUserId());
        assertEquals("", Fyber.getAppId());
        assertEquals("", Fyber.getSecurityToken());
        openAll();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test // keyed: nothing before sendUID; after it each open reaches showLoading(), where the hidden colour is refused
    public void keyedOpenReachesLoadingDialog() {
        ServerConfig.ironSourceAppKey = "isKey";
        ServerConfig.tapjoySdkKey = "tjKey";
        ServerConfig.fyberAppId = "fyId";
        ServerConfig.fyberSecurityToken = "fyToken";
        // Keys alone are not enough: opening before sendUID leaves no dialog.
        openAll();
        assertNull(ShadowDialog.getLatestDialog());
        a.sliding_sendUID("u2");
        assertEquals("isKey", IronSource.getAppKey());
        assertEquals("u2", IronSource.getUserId());
        assertEquals("tjKey", Tapjoy.getSdkKey());
        assertEquals("u2", Tapjoy.getConnectFlags().get(""));
        assertEquals("fyId", Fyber.getAppId());
        assertEquals("fyToken", Fyber.getSecurityToken());
        // Each wall is checked separately; the exception ends the call before any dialog is shown.
        assertThrows(StringIndexOutOfBoundsException.class, a::sliding_openIronsource);
        assertThrows(StringIndexOutOfBoundsException.class, a::sliding_openTayjor);
        assertThrows(StringIndexOutOfBoundsException.class, a::sliding_openFyber);
    }
}
