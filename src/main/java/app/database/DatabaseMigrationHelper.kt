/*
 * Holds the database adapters for an unencrypted and an encrypted SDK instance. At construction it
 * builds one StorageProvider for each instance from the same context.
 */
package app.database

import app.adapter.DbAdapter
import android.content.Context
import app.model.SdkInstance

internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    val encryptedSdkInstance: SdkInstance,
    val unencryptedDbAdapter: DbAdapter,
    val encryptedDbAdapter: DbAdapter,
) {
    val tag = "Core_DatabaseMigrationHelper"

    val unencryptedStorageProvider = StorageProvider(context, unencryptedSdkInstance)

    val encryptedStorageProvider = StorageProvider(context, encryptedSdkInstance)
}
