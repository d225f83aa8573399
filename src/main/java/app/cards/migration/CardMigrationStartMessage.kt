/*
 * Zero-argument function that returns the helper's tag followed by a fixed text announcing that
 * the card table migration is about to run.
 */
package app.cards.migration

import kotlin.jvm.internal.Lambda

internal class CardMigrationStartMessage(
    val migrationHelper: DatabaseMigrationHelper
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return buildLogMessage(" migrateCardTable() : will migrate data")
    }

    private fun buildLogMessage(function: String): String {

        val sb = StringBuilder()
        sb.append(migrationHelper.tag)
        sb.append(function)

        return sb.toString()
    }
}
