/*
 * Fetches one pack's detail and emits it to the collector as a single Outcome. The stored auth
 * token decides whether the user-specific or the public endpoint is called. The response is mapped
 * field by field into CryptoPackDetailData, with missing text becoming empty and missing numbers
 * becoming zero. The investor count is then hidden unless config allows it, and API failures are
 * emitted through toFailure instead.
 */
package crypto.pack

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.core.Outcome
import app.core.toFailure
import app.crypto.model.CryptoPackDetailData
import app.crypto.model.MyPackValueData
import app.datastore.PreferenceKey

// ─── PackDetail data fetcher (suspend) ───────────────────────────────────────

internal suspend fun FlowCollector<Outcome<String, CryptoPackDetailData>>.packDetailFlow(
    repository: CryptoPackRepoImpl,
    packId: Long,
) {
    // A token that is null, empty or only whitespace counts as signed out.
    val hasToken = !repository.settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key).isNullOrBlank()

    // Both endpoints' results go through the same branches, so the mapping below has to fit either
    // response.
    when (val result = if (hasToken) repository.api.getMyPackDetail(packId) else repository.api.getPackDetail(packId)) {
        is ApiResult.ApiResultSuccess -> {
            val body = result.data.body!!

            // Each breakdown entry goes through the detail mapper. A null list becomes empty, but
            // a null entry inside the list throws.
            val breakdownData = body.breakdown?.map { repository.cryptoPackDetailMapper.mapper.map(it!!) } ?: emptyList()
            val detailData = CryptoPackDetailData(
                coinCompositions = breakdownData,
                description = body.description ?: "",
                title = body.title ?: "",
                noOfInvestors = body.noOfInvestors ?: 0L,
                minimumInvestment = body.minimumInvestment ?: 0.0,
                quoteCurrency = body.quoteCurrency ?: "",
                rewardTag = body.rewardTag ?: "",
                rewardCode = body.rewardCode ?: 1,
                rewardDescription = body.rewardDescription ?: "",
                totalCoins = body.totalCoins ?: 0,
                myPackValue = body.packHolding?.let { myPackValueResponse ->
                    MyPackValueData(
                        currentValue = myPackValueResponse.currentValue ?: 0.0,
                        investedValue = myPackValueResponse.investedValue ?: 0.0,
                        pnlValue = myPackValueResponse.pnlValue ?: 0.0,
                        pnlPercentage = myPackValueResponse.pnlPercentage ?: 0.0,
                        quoteCurrency = "",
                    )
                },
            )
            // When showInvestors is off, the count is forced to 0, so 1200 investors are reported
            // the same way as an absent count.
            val fixedDetailData = if(repository.config.packConfig.showInvestors) detailData else detailData.copy(noOfInvestors = 0)
            emit(Outcome.Success(fixedDetailData))
        }
        is ApiResult.ApiResultFailure -> emit(result.error.toFailure())
    }
}
