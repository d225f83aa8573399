package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.prefs.PreferenceStore;
import profile.home.AesEncryptor;

/**
 * The PIN attempt counter ("prefPasswordAttemptCount") and the AES coding of values sent with a
 * secret, as AesEncryptor does it.
 */
public final class AppUtils {
    private static final String ATTEMPT_COUNT = "prefPasswordAttemptCount";

    private AppUtils() {}

    public static int getPasswordAttemptCount() {
        try {
            return Integer.parseInt(PreferenceStore.getStringWithDefault(ATTEMPT_COUNT, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void resetPasswordAttemptCount() {
        PreferenceStore.putString(ATTEMPT_COUNT, "0");
    }

    public static String encryptValue(String value, String secretKey) {
        return new AesEncryptor(value).invoke(secretKey);
    }

    public static String encrypt(String value, String secretKey) {
        return encryptValue(value, secretKey);
    }

    /** The reverse of encryptValue: the key keeps only [a-zA-Z0-9=] and is cut to 16 bytes. */
    public static String decrypt(String value, String secretKey) throws Exception {
        byte[] key = Arrays.copyOf(secretKey.replaceAll("[^=a-zA-Z0-9]", "").getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
