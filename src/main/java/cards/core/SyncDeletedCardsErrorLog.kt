/*
 * Lazily builds the syncDeletedCards error prefix from the syncer's logTag.
 */
package cards.core

import kotlin.jvm.functions.Function0

internal class SyncDeletedCardsErrorLog(private val syncer: CoinSheetRestart) : Function0<String> {
    override fun invoke() = "${syncer.logTag} syncDeletedCards() : "
}
