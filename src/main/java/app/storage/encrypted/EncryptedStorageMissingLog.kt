/*
 * Supplies the text logged when the encrypted storage handler cannot be loaded.
 */
package app.storage.encrypted

import kotlin.jvm.functions.Function0

internal object EncryptedStorageMissingLog : Function0<String> {
    override fun invoke(): String {
        return "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found."
    }
}
