/*
 * Builds the data-points migration's start log text from the owner's tag on each call.
 */
package app.database

import app.dispatch.LogMessageBuilder

internal class MigrateDataPointsStartMessage(private val owner: DatabaseMigrationHelper) : () -> String {
  override fun invoke(): String =
    LogMessageBuilder.build(StringBuilder(), owner.tag, " migrateDataPointsTable() : will migrate data")
}
