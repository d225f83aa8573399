/*
 * Builds the batch-data migration's error log prefix from the owner's tag on each call.
 */
package app.database

import app.dispatch.LogMessageBuilder

internal class MigrateBatchDataErrorMessage(private val owner: DatabaseMigrationHelper) : () -> String {
  override fun invoke(): String =
    LogMessageBuilder.build(StringBuilder(), owner.tag, " migrateBatchDataTable() : ")
}
