/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key that is generated once and
 * kept in PreferenceStore as text. The constructor is reached through getInstance. When no key is
 * stored yet, it generates a 256-bit key and writes it in Arrays.toString form. getSecretKey
 * parses that text back into bytes and caches them in cachedKey. Both encrypt and decrypt take
 * their key from getSecretKey and use ZERO_IV as the IV. Both return null on empty input or on any
 * failure, and failures are logged through Logger2.
 */
package ralrevik.application.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger2;
import app.prefs.PreferenceStore;

public final class CipherHelper {

    /**
     * Sixteen bytes, one AES block, which is the IV length CBC mode requires. encrypt and decrypt
     * must both use it, or decryption of a message fails.
     */
    public static final byte[] ZERO_IV = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Used here only as the preference name under which the generated key text is written and
     * later read.
     */
    private static final String SECRET_KEY = "drhealth@openxcell#webiosandroid";
    public final String tag = CipherHelper.class.getSimpleName();
    /**
     * Filled lazily by getSecretKey. It stays null until a stored key has been parsed.
     */
    public byte[] cachedKey;

    public CipherHelper() {
        // A direct construction succeeds only while instance is still null.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        String secretKey = PreferenceStore.getStringWithDefault(SECRET_KEY, "");
        if (TextUtils.isEmpty(secretKey)) {
            try {
                KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                // A 256-bit key gives 32 encoded bytes.
                keyGen.init(256);
                SecretKey secretKeyInstance = keyGen.generateKey();
                byte[] secretKeyBytes = secretKeyInstance.getEncoded();
                // Bytes are written signed, so the key {12, -3} is stored as "[12, -3]".
                // getSecretKey depends on this exact form.
                String strKey = Arrays.toString(secretKeyBytes);
                PreferenceStore.putString(SECRET_KEY, strKey);
            } catch (Exception e) {
                // When generation fails, nothing is stored. getSecretKey then returns null,
                // SecretKeySpec rejects the null key, and encrypt and decrypt return null.
                Logger2.logError(e, tag, "getSecretKey");
            }
        }
    }

    public static volatile CipherHelper instance = null;

    public static synchronized CipherHelper getInstance() {
        if (instance == null) {
            synchronized (CipherHelper.class) {
                if (instance == null) {
                    instance = new CipherHelper();
                }
            }
        }
        return instance;
    }

    public final String decrypt(String encryptedText) {
        if (TextUtils.isEmpty(encryptedText)) {
            return null;
        }
        IvParameterSpec ivSpec = new IvParameterSpec(ZERO_IV);
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(getSecretKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
            // Base64.DEFAULT also reads the unwrapped text that encrypt writes with NO_WRAP.
            byte[] base64decodedTokenArray = Base64.decode(encryptedText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            // A wrong key or corrupted input usually fails the padding check here. The exception
            // is caught and null is returned.
            byte[] decrypt = cipher.doFinal(base64decodedTokenArray);
            return new String(decrypt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e, tag, "decrypt");
        }
        return null;
    }

    public final String encrypt(String message) {
        String encryptedText = null;
        if (message == null || TextUtils.isEmpty(message)) {
            return null;
        }

        try {
            IvParameterSpec ivSpec = new IvParameterSpec(ZERO_IV);
            SecretKeySpec secretKeySpec = new SecretKeySpec(getSecretKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
            byte[] crypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one line with no line breaks.
            encryptedText = Base64.encodeToString(crypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger2.logError(e, tag, "encryptedText");
        }

        return encryptedText;
    }

    public final byte[] getSecretKey() {
        if (cachedKey != null) {
            return cachedKey;
        }
        String secretKey = PreferenceStore.getStringWithDefault(SECRET_KEY, "");
        if (!TextUtils.isEmpty(secretKey)) {
            // The key is stored in the form produced by Arrays.toString: "[b1, b2, ...]"
            String secretKeyNew = secretKey.substring(1, secretKey.length() - 1);
            // Splits on the separator that Arrays.toString writes. For example, "[12, -3, 7]"
            // becomes "12, -3, 7", then {"12", "-3", "7"}, then the bytes 12, -3 and 7.
            String[] secretKeyArray = secretKeyNew.split(", ");
            cachedKey = new byte[secretKeyArray.length];
            for (int i = 0; i < secretKeyArray.length; i++) {
                cachedKey[i] = Byte.parseByte(secretKeyArray[i]);
            }
        }
        // Returns null when no key text is stored.
        return cachedKey;
    }
}
