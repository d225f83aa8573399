/*
 * Wraps the given CoinCompositionMapper and exposes it unchanged through the mapper property.
 */
package mapper

class CoinCoinCompositionHolder(coinCoinCompositionMapper: CoinCompositionMapper) {
    val mapper = coinCoinCompositionMapper
}
