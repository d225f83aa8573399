/*
 * Bundles the context with an SDK instance and a database adapter for both the unencrypted and the
 * encrypted stores.
 */
package app.cards.migration

import android.content.Context
import sdk.SdkInstance
import app.db.DbAdapter

internal class DatabaseMigrationHelper(
    val context: Context,
    val unencryptedSdkInstance: SdkInstance,
    val encryptedSdkInstance: SdkInstance,
    val unencryptedDbAdapter: DbAdapter,
    val encryptedDbAdapter: DbAdapter
) {
    /**
     * The migration message functions put this before every log text.
     */
    val tag = "CardsCore_2.0.2_DatabaseMigrationHelper"
}
