/*
 * Copies inbox messages from one database to another during an SDK database migration. An
 * InboxMigration built from both SDK instances and both adapters supplies the source, target,
 * logger and tag, and each row read from the source MESSAGES table is converted and inserted into
 * the target's MESSAGES table.
 */
package inbox2

import android.content.Context
import android.database.Cursor
import database.DbAdapter
import dbmigration.DatabaseMigrator
import local.InboxMigration
import app.database.DbEntityMapper
import database.columns.MessageColumns
import sdk.SdkInstance
import storage.QueryParams

class InboxDatabaseMigrator : DatabaseMigrator {
    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        val migration = InboxMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter,
        )
        val sdkInstance = migration.sdkInstance
        // Declared outside the try so that finally can close it on every exit path.
        var cursor: Cursor? = null
        // Copies every stored inbox message from the source database into the target database
        try {
            sdkInstance.logger.log { "${migration.tag} migrate() : " }
            cursor = migration.sourceDbAdapter.query("MESSAGES", QueryParams(MessageColumns.PROJECTION, null))
            // An empty table makes moveToFirst false, so nothing is inserted but completion is
            // still logged.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val inboxEntity = migration.marshallingHelper.inboxEntityFromCursor(cursor)
                    // Rows the helper cannot turn into an entity are skipped rather than stopping
                    // the copy.
                    if (inboxEntity != null) {
                        sdkInstance.logger.log { "${migration.tag} migrate() : migrating $inboxEntity" }
                        migration.targetDbAdapter.insert(
                            "MESSAGES",
                            DbEntityMapper(migration.context, sdkInstance).contentValuesFromInboxEntity(inboxEntity)
                        )
                    }
                } while (cursor.moveToNext())
            }
            sdkInstance.logger.log { "${migration.tag} migrate() : migration completed" }
        } catch (t: Throwable) {
            // Any throwable stops the copy at that row. Rows already inserted are not undone here,
            // and the error is only logged.
            sdkInstance.logger.log(1, t) { "${migration.tag} migrate() : " }
        } finally {
            cursor?.close()
        }
    }
}
