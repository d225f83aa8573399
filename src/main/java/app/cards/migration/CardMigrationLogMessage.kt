/*
 * Zero-argument function that returns the helper's tag plus the migrateCardTable label, with
 * nothing after the label.
 */
package app.cards.migration

import kotlin.jvm.internal.Lambda

internal class CardMigrationLogMessage(
    val migrationHelper: DatabaseMigrationHelper
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return buildLogMessage(" migrateCardTable() : ")
    }
    /**
     * With the helper's current tag this yields "CardsCore_2.0.2_DatabaseMigrationHelper
     * migrateCardTable() : ".
     */
    private fun buildLogMessage(message:String): String{

        val sb= StringBuilder()

        sb.append(migrationHelper.tag)

        sb.append(message)

        return sb.toString()
    }
}
