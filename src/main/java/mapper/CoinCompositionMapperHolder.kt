/*
 * Keeps the given CoinCompositionMapper and exposes it unchanged as the mapper property.
 */
package mapper

class CoinCompositionMapperHolder(coinCompositionMapper: CoinCompositionMapper) {
    val mapper = coinCompositionMapper
}
