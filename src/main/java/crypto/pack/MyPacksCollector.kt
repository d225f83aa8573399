/*
 * Builds the user's purchased-pack view and emits it once as an Outcome. The purchased-pack
 * request runs first, and its failure ends the call. With packs, each one is mapped to MyPackData
 * and emitted with a portfolio summary. With none, a history search and a trending-pack request
 * run in turn, and the trending list is emitted without a summary.
 */
package crypto.pack

import app.core.Outcome
import app.core.ResultOutcome
import app.core.toFailure
import app.crypto.model.MyPackData
import app.crypto.model.MyPackValueData
import app.crypto.model.PurchasedPackData
import app.datastore.PreferenceKey
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

public class MyPacksCollector(
    private val repo: CryptoPackRepoImpl,
) {
    
    public suspend fun collect(collector: FlowCollector<Outcome<String, PurchasedPackData>>) {
        val myPacks = when (val packsResult = repo.api.getAllPurchasedPacks()) {
            is ApiResult.ApiResultFailure -> {
                // Returning here stops the history and trending requests from running after a
                // failure.
                collector.emit(packsResult.error.toFailure())
                return
            }
            is ApiResult.ApiResultSuccess -> packsResult.value
        }
        val purchased = myPacks.body
        // A null body takes the same no-packs path as an empty pack list.
        if (purchased == null || purchased.packList.isEmpty()) {
            // No purchased packs: flag whether any pack history exists and offer trending packs instead
            val hasHistory = when (val hist = repo.searchPacks(50, 1, null, null, emptyList(), emptyList())) {
                is ResultOutcome.ErrorOutcome -> false
                is ResultOutcome.SuccessOutcome -> hist.data.orEmpty().isNotEmpty()
            }
            // The stored currency setting, or "" when none is stored, goes with the trending
            // request.
            val currency = repo.settings.flowSettings.getString(PreferenceKey.CurrencyKey.key) ?: ""
            when (val trending = repo.api.getTrendingPacks(currency, 0L)) {
                is ApiResult.ApiResultFailure -> collector.emit(trending.error.toFailure())
                is ApiResult.ApiResultSuccess -> {
                    val body = trending.value.body
                    // A null trending body still emits success, with an empty list.
                    val list = body?.map { repo.trendingPackMapper.map(it) } ?: emptyList()
                    // totalValue stays null and myPacks empty on this path.
                    collector.emit(Outcome.Success(PurchasedPackData(totalValue = null, myPacks = emptyList(), hasTransactionHistory = hasHistory, trendingPacks = list)))
                }
            }
            // Without this return the empty pack list would fall through to the summary code
            // below.
            return
        }
        // Packs are listed by current value, highest first
        val packDataList = purchased.packList.map { pack -> MyPackData(packId = pack.packId!!, coins = pack.coins?.filter { it?.coinCode.isNullOrEmpty().not() && it?.coinIconUrl.isNullOrEmpty().not() }?.map { it!!.coinCode!! to it.coinIconUrl!! } ?: emptyList(), currentValue = pack.currentValuation ?: 0.0, packName = pack.heading.orEmpty(), investedValue = pack.investedValuation ?: 0.0, investmentDate = pack.investmentDate.orEmpty(), pnlAmountValue = pack.pnlAmount ?: 0.0, pnlPercent = pack.pnlPercent ?: 0.0, quoteCurrency = pack.quoteCurrency.orEmpty()) }.sortedWith(compareByDescending<MyPackData> { it.currentValue })
        val summary = MyPackValueData(currentValue = purchased.currentValue ?: 0.0, investedValue = purchased.investedValue ?: 0.0, pnlValue = purchased.pnlValue ?: 0.0, pnlPercentage = purchased.pnlPercentage ?: 0.0, quoteCurrency = purchased.quoteCurrency.orEmpty())
        // hasTransactionHistory is set to true without a history lookup whenever packs exist.
        collector.emit(Outcome.Success(PurchasedPackData(totalValue = summary, myPacks = packDataList, hasTransactionHistory = true, trendingPacks = emptyList())))
    }
}
