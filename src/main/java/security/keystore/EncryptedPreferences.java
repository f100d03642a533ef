package security.keystore;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/**
 * The key settings of the encrypted strings.
 */
public final class EncryptedPreferences {

    /** The key templates of the keyset. */
    public enum KeyTemplates {
        /** AES-256-GCM. */
        defaultTemplate;

        public KeyTemplate toTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
