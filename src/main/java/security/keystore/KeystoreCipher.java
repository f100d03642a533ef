package security.keystore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.codec.StringDecoder;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * An AEAD wrapper whose keyset is protected by a master key in the Android Keystore.
 */
@RequiresApi(23)
public class KeystoreCipher {

     private static final String labelPrefix = StringDecoder.decode(new byte[]{}, "");
     private static final String labelSuffix = StringDecoder.decode(new byte[]{}, "");
    private static KeystoreCipher instance;
    private final Aead aead;
    private final String packageName;

    /** Constructs and returns the singleton instance. */
    public static synchronized KeystoreCipher getInstance(Context context)
            throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new KeystoreCipher(context);
        }
        return instance;
    }

    private KeystoreCipher(Context context) throws GeneralSecurityException, IOException {
        // Register all key types.
        AeadConfig.register();

        this.packageName = context.getPackageName();

        // Ensures the master key exists.
        String masterKeyUri =
                StringDecoder.decode(new byte[]{}, "")
                        + KeystoreKeyManager.ensureKey(KeystoreKeyManager.keySpec);

        // Creates a new (Android Keystore, symmetric) keyset handle and wraps it in an AEAD instance.
        aead = new AndroidKeysetManager.Builder()
                        .withKeyTemplate(EncryptedPreferences.KeyTemplates.defaultTemplate.toTemplate())
                        .withSharedPref(context,
                                StringDecoder.decode(new byte[]{}, "")
                                        + context.getPackageName(),
                                StringDecoder.decode(new byte[]{}, "")
                                        + context.getPackageName())
                        .withMasterKeyUri(masterKeyUri)
                        .build().getKeysetHandle().getPrimitive(Aead.class);
    }

    public String encrypt(String plaintext, String associatedData)
            throws GeneralSecurityException {
        byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);
        byte[] associatedDataBytes =
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        return Base64.encode(aead.encrypt(plaintextBytes,associatedDataBytes));
    }

    public String decrypt(String ciphertext, String associatedData)
            throws GeneralSecurityException {
        // default decoding flags
        byte[] ciphertextBytes = Base64.decode(ciphertext, 0);
        byte[] associatedDataBytes =
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.wrap(aead.decrypt(ciphertextBytes, associatedDataBytes));
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
