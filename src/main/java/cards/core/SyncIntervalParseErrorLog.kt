/*
 * Supplies a fixed log prefix, which syncIntervalFromJson passes by method reference when parsing
 * fails.
 */
package cards.core

import kotlin.jvm.functions.Function0

internal object SyncIntervalParseErrorLog : Function0<String> {
    override fun invoke() = "CardsCore_2.0.2_ParsingUtils syncIntervalFromJson() : "
}
