/*
 * Stores the given CoinCompositionMapper as the read-only mapper, without changing it.
 */
package mapper

class CoinCoinCompositionMapperHolder(coinCoinCompositionMapper: CoinCompositionMapper) {
    val mapper = coinCoinCompositionMapper
}
