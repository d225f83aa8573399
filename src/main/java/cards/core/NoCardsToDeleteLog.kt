/*
 * Lazily builds the log line for when syncDeletedCards finds no cards to delete.
 */
package cards.core

import kotlin.jvm.functions.Function0

internal class NoCardsToDeleteLog(private val syncer: CoinSheetRestart) : Function0<String> {
    override fun invoke() = "${syncer.logTag} syncDeletedCards() : No cards to delete."
}
