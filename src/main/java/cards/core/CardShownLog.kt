/*
 * Builds the log message for a shown card lazily, prefixed with the controller's logTag.
 */
package cards.core

import model.Card
import kotlin.jvm.functions.Function0

internal class CardShownLog(private val controller: CardsBusinessLogic, private val card: Card) : Function0<String> {
    override fun invoke() = "${controller.logTag} onCardShown() : Card $card"
}
