/*
 * Zero-argument function that returns the migration helper's tag followed by a fixed
 * migration-completed text.
 */
package app.cards.migration

import kotlin.jvm.internal.Lambda

internal class CardMigrationCompletedMessage(
    val migrationHelper: DatabaseMigrationHelper
): Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {

        return buildLogMessage(" migrateCardTable() : migration completed")

    }

    /**
     * Reads the tag on each call, so every invoke builds a fresh string.
     */
    private fun buildLogMessage(function: String): String {

        val sb = StringBuilder()
        sb.append(migrationHelper.tag)
        sb.append(function)

        return sb.toString()
    }

}
