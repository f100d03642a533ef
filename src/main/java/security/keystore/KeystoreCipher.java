package security.keystore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;
import aead.AeadCipher;
import factory.AeadFactory;
import registry.ProviderRegistrar;
import keyset.AeadConfig;
import codec.Base64Codec;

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
    private final AeadCipher aead;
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
        ProviderRegistrar.register();

        this.packageName = context.getPackageName();

        // Ensures the master key exists.
        String masterKeyUri =
                StringDecoder.decode(new byte[]{}, "")
                        + KeystoreKeyManager.ensureKey(KeystoreKeyManager.keySpec);
        EncryptedPreferences.ConfigKeys configKey = EncryptedPreferences.ConfigKeys.defaultKey;

        // Creates a new (Android Keystore, symmetric) keyset handle and wraps it in an AEAD instance.
        aead = AeadFactory.create(
                new AeadConfig.AeadConfigBuilder()
                        .setKeyTemplate(EncryptedPreferences.KeyTemplates.defaultTemplate.toTemplate())
                        .withSharedPreferences(context,
                                StringDecoder.decode(new byte[]{}, "")
                                        + context.getPackageName(),
                                StringDecoder.decode(new byte[]{}, "")
                                        + context.getPackageName())
                        .withMasterKeyUri(masterKeyUri)
                        .build().toProto());
    }

    public String encrypt(String plaintext, String associatedData)
            throws GeneralSecurityException {
        byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);
        byte[] associatedDataBytes =
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        return Base64Codec.encode(aead.encrypt(plaintextBytes,associatedDataBytes));
    }

    public String decrypt(String ciphertext, String associatedData)
            throws GeneralSecurityException {
        // default decoding flags
        byte[] ciphertextBytes = Base64Codec.decode(ciphertext, 0);
        byte[] associatedDataBytes =
                TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.wrap(aead.decrypt(ciphertextBytes, associatedDataBytes));
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
