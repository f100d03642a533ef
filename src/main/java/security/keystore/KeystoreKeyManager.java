package security.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.codec.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Manages a master key in Android Keystore.
 */
@RequiresApi(23)
public final class KeystoreKeyManager {

    static final String blockMode = StringDecoder.decode(new byte[]{}, "");
    static final String paddingMode = StringDecoder.decode(new byte[]{}, "");
    @NonNull
    public static final KeyGenParameterSpec keySpec = buildKeySpec(StringDecoder.decode(new byte[]{}, ""));
    private static String keystoreProvider = "";

    static {
        keystoreProvider = StringDecoder.decode(new byte[]{}, "");
    }

    /** Builds the KeyGenParameterSpec. */
    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String masterKeyAlias) {
        return new KeyGenParameterSpec.Builder(
                        masterKeyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(256)
                .build();
    }

    /**
     * Ensures the master key for the given spec exists in the key store.
     *
     * @throws IllegalArgumentException if the spec is not correct
     * @return the key alias of the spec
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException, IOException {
        // Check the spec.
        validateSpec(keyGenParameterSpec);

        // Check if the key exists.
        if (!aliasExists(keyGenParameterSpec.getKeystoreAlias())) {
            createKey(keyGenParameterSpec);
        }
        return keyGenParameterSpec.getKeystoreAlias();
    }

    /** Validates KeyGenParameterSpec. */
    private static void validateSpec(KeyGenParameterSpec spec) {
        // Checks key size.
        if (spec.getKeySize() != 256) {
            throw new IllegalArgumentException(
                   StringDecoder.decode(new byte[]{}, "") + spec.getKeySize() + StringDecoder.decode(new byte[]{}, ""));
        }
        // Checks block mode.
        if (!Arrays.equals(spec.getBlockModes(), new String[] {StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                   StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getBlockModes()));
        }
        // Checks purposes contain encrypt and decrypt.
        if (spec.getPurposes()
                != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(
                   StringDecoder.decode(new byte[]{}, "") + spec.getPurposes());
        }
        // Checks padding.
        if (!Arrays.equals(spec.getEncryptionPaddings(),
                new String[] {StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getEncryptionPaddings()));
        }
    }

    /**
     * Generates a master key for the given spec and stores it in the key store.
     *
     * @throws GeneralSecurityException if the key has failed to generate or store
     */
    private static void createKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {
        KeyGenerator keyGen =
                KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keystoreProvider);
        keyGen.init(keyGenParameterSpec);
        keyGen.generateKey();
    }

    /**
     * Determines whether an alias exists.
     *
     * @throws GeneralSecurityException if the key store has failed to load
     */
    private static boolean aliasExists(@NonNull String alias)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
        // The key store has to be loaded before use.
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }
}
