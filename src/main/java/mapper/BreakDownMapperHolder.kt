/*
 * Holds the given CoinCompositionMapper and exposes it unchanged as the read-only mapper.
 */
package mapper

class BreakDownMapperHolder(breakDownMapper: CoinCompositionMapper) {
    val mapper = breakDownMapper
}
