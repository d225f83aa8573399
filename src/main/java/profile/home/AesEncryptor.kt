/*
 * Encrypts the text given at construction with AES, using a key string passed at call time, and
 * returns the ciphertext as Base64 text.
 */
package profile.home

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesEncryptor(private val plain: String) : (String) -> String {

    override fun invoke(secretKey: String): String {
        var value = plain
        try {
            // Only [a-zA-Z0-9=] chars are kept in the key.
            val notAllowedChars = "[^=a-zA-Z0-9]".toRegex()
            var key = notAllowedChars.replace(secretKey, "")
            key = key.replace(" ", "")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // copyOf(16) fixes the key at 16 bytes: a 10-byte key gets 6 zero bytes appended, and
            // a 20-byte key loses its last 4 bytes.
            val aesKey =
                key.toByteArray(
                    charset = Charsets.UTF_8
                ).copyOf(16)
            cipher.init(
                /* opmode = */
                Cipher.ENCRYPT_MODE,
                /* key = */
                SecretKeySpec(aesKey, "AES")
            )
            val encryptedBytes = cipher.doFinal(value.toByteArray(charset = Charsets.UTF_8))
            // DEFAULT Base64 output ends with a newline, which trim drops; line breaks inside
            // longer output stay in the result.
            value = Base64.encodeToString(encryptedBytes, Base64.DEFAULT).trim()
        } catch (exception: Exception) {
            // On failure the plain text is returned unchanged.
        }
        return value
    }
}
