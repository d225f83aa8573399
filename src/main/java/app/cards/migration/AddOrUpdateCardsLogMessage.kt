/*
 * When invoked, returns the owner's tag followed by the addOrUpdateCards label, so the log text is
 * built only when someone calls it.
 */
package app.cards.migration

import kotlin.jvm.internal.Lambda

internal class AddOrUpdateCardsLogMessage(
    val owner: CardsCore
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return buildLogMessage(" addOrUpdateCards() : ")
    }

    private fun buildLogMessage(message:String): String{

        val sb= StringBuilder()

        sb.append(owner.tag)

        sb.append(message)

        return sb.toString()
    }
}
