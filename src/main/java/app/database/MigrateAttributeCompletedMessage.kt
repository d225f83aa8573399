/*
 * Builds the attribute-cache migration's completion log text from the owner's tag on each call.
 */
package app.database

import app.dispatch.LogMessageBuilder

internal class MigrateAttributeCompletedMessage(private val owner: DatabaseMigrationHelper) : () -> String {
  override fun invoke(): String =
    LogMessageBuilder.build(StringBuilder(), owner.tag, " migrateAttributeCacheTable() : migration completed")
}
