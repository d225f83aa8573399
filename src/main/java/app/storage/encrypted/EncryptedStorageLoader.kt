/*
 * Creates the encrypted storage handler by reflection when the object is initialised. If any
 * Throwable occurs, such as a missing class or a failed cast, the handler is left null and a
 * message is logged.
 */
package app.storage.encrypted

import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler
import logger.Logger

internal object EncryptedStorageLoader {

    val handler: EncryptedStorageHandler? =
        try {
            (Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl").newInstance() as EncryptedStorageHandler)

        } catch (all: Throwable) {
            Logger.log(3) { EncryptedStorageMissingLog.invoke() }
            null
        }
}
