/*
 * Fetches a pack's overview through the data source and emits it as a single Outcome. One currency
 * code feeds both the top-level quoteCurrency and the totals. Coins are mapped with the overview
 * coin mapper and then passed through repository.enrichCoins. Missing numbers default to 0.0, and
 * failures are emitted through toFailure.
 */
package crypto.pack

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.core.Outcome
import app.core.toFailure
import app.crypto.model.MyPackValueData
import app.crypto.model.PackOverviewData

// ─── Overview data fetcher (suspend) ─────────────────────────────────────────

internal suspend fun FlowCollector<Outcome<String, PackOverviewData>>.packOverviewFlow(
    repository: CryptoPackRepoImpl,
    packId: Long,
) {
    val resp = repository.dataSource.getPackOverviewData(packId)
    when (resp) {
        is ApiResult.ApiResultSuccess -> {
            // The payload is read from data, not body as in the other fetchers; a null payload
            // throws.
            val body = resp.data.data!!
            val currency = body.currencyCode ?: ""
            // A null coin list becomes empty before enrichment, so enrichCoins always receives a
            // list.
            val rawCoins = body.coinList?.map { repository.overviewMapper.coinMapper.map(it) } ?: emptyList()
            val overview = PackOverviewData(
                packName = body.packName ?: "",
                quoteCurrency = currency,
                totalValue = MyPackValueData(
                    value = body.currentValue ?: 0.0,
                    invested = body.investedValue ?: 0.0,
                    returns = body.pnlValue ?: 0.0,
                    percent = body.pnlPercent ?: 0.0,
                    currency = currency,
                ),
                coins = repository.enrichCoins(rawCoins),
            )
            emit(Outcome.Success(overview))
        }
        is ApiResult.ApiResultFailure -> emit(resp.error.toFailure())
    }
}
