/*
 * Lazily builds a log line listing the card ids being deleted, tagged with the syncer's logTag.
 */
package cards.core

import kotlin.jvm.functions.Function0

internal class DeletingCardsLog(private val syncer: CoinSheetRestart, private val deletingCardIds: Set<String>) : Function0<String> {
    override fun invoke() = "${syncer.logTag} syncDeletedCards() : Deleting cards: $deletingCardIds"
}
