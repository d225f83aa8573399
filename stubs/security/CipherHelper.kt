// Plain stand-in for MoEngage's internal cipher helper (not served here); only what the merged dispatcher cases call.
package security

import android.util.Base64
import crypto.EncryptionAlgorithm
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {
    /** AES-GCM; the result is Base64 of the 12-byte IV followed by the cipher text. */
    fun encrypt(algorithm: EncryptionAlgorithm, key: ByteArray, data: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(algorithm: EncryptionAlgorithm, key: ByteArray, data: String): String {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }
}
