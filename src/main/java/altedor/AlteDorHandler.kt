/*
 * Declares the callback invoked to move data from one SDK instance's database adapter to
 * another's.
 */
package altedor

import model.SdkInstance
import database.DbAdapter

import android.content.Context

internal interface AlteDorHandler {
    fun onDatabaseMigration(
        context: Context,
        fromSdkInstance: SdkInstance,
        toSdkInstance: SdkInstance,
        fromDbAdapter: DbAdapter,
        toDbAdapter: DbAdapter,
    )
}
