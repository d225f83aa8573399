/*
 * Receives each coin list emitted by the local coin flow, logs its trade currencies and writes one
 * filtered list into the repository's QT state as a success. The favourites filter wins over the
 * top view, which wins over a text query; with none of these set, the list passes through
 * unchanged.
 */
package jalterel.repository

import app.core.Outcome
import com.ralrevik.core.db.objects.ZInstantCoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CoinListCollector (
    private val repo : QtRepoImpl,
    private val favoritesOnly: Boolean,
    private val showTop: Boolean,
    private val query: String?,
    private val scope: CoroutineScope
) : FlowCollector<List<ZInstantCoin>> {
    override suspend fun emit(value: List<ZInstantCoin>) {

        val coinsStr = value.joinToString(",") { it.tradeCurrency }

        repo.logger.d("Coins -> $coinsStr")

        val state = repo.getQtState()

        if (favoritesOnly) {
            // The favourite order decides the result order: with favourite ids [7, 3] and emitted
            // coins 3, 5 and 7, coin 5 is dropped and the result is 7, then 3.
            val favoriteIds = repo.localQTDataProvider.getFavCoins().map { it.pairId }
            state.value = Outcome.Success(
                value.filter { it.pairId in favoriteIds }
                    .sortedBy { favoriteIds.indexOf(it.pairId) }
            )
        } else if (showTop) {
            // The top view keeps the first six coins in emitted order; a shorter list is kept
            // whole.
            state.value = Outcome.Success(value.take(6))
        } else if (!query.isNullOrEmpty()) {
            // Both sides are lowercased, so matching ignores case: a query "BTC" matches a
            // currency name "bitcoin btc".
            val q = query.lowercase()
            // Name matches come first, then symbol matches, then symbol prefixes; duplicates are dropped by pair id.
            state.value = Outcome.Success(
                (
                        value.filter {
                            it.currencyName.lowercase().contains(q) ||
                                    it.tradePairName.lowercase().contains(q)
                        } +
                                (value.filter { it.tradeCurrency.lowercase().contains(q) } +
                                        value.filter { it.tradeCurrency.lowercase().startsWith(q) })
                        ).distinctBy { it.pairId }
            )
        } else {
            // Also reached when the query is an empty string.
            state.value = Outcome.Success(value)
        }
    }
}
