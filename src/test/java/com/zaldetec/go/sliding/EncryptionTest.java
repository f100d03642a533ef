/*
 * Checks sliding_encryptedString and sliding_decryptedString when the key cannot be built: each
 * call that needs the key ends in a LinkageError whose root cause names the empty keystore alias.
 * Decrypting an empty string still returns "" without the key, and nothing reaches MobclickAgent's
 * error list.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptionTest {

    /**
     * Walks the cause chain to its end, because the alias message sits on the innermost throwable
     * under the linkage error; the text doubles as the failure message.
     */
    private static void refusedAlias(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertTrue(t.toString(), t.toString().contains("keystoreAlias must not be empty"));
    }

    // Hidden alias: the key spec is refused in KeystoreKeyManager's static init, an Error the calls do not catch.
    @Test
    public void hiddenAliasStopsChain() {
        UnityPlayerActivity a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MobclickAgent.errors.clear();
        refusedAlias(assertThrows(LinkageError.class, () -> a.sliding_encryptedString("k", "coins=5", "s")));
        assertEquals("", a.sliding_decryptedString("k", "", "s"));
        refusedAlias(assertThrows(LinkageError.class, () -> a.sliding_decryptedString("k", "AAAA", "s")));
        refusedAlias(assertThrows(LinkageError.class, () -> a.sliding_encryptedString("k", "coins=5", "")));
        assertTrue(MobclickAgent.errors.isEmpty());
    }
}
