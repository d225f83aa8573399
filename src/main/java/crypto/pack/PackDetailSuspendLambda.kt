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
    // A null or blank stored auth token counts as signed out, so the public pack detail is
    // requested instead of the user's own.
    val hasToken = !repository.settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key).isNullOrBlank()

    when (val result = if (hasToken) repository.dataSource.getMyPackDetail(packId) else repository.dataSource.getPackDetail(packId)) {
        is ApiResult.ApiResultSuccess -> {
            // A success response without data throws here instead of emitting a failure.
            val body = result.data.data!!

            // A missing coin list becomes empty, but a null entry inside it throws.
            val breakdownData = body.coinList?.map { repository.packDetailMapper.coinMapper.map(it!!) } ?: emptyList()
            val detailData = CryptoPackDetailData(
                coinCompositions = breakdownData,
                description = body.description ?: "",
                title = body.title ?: "",
                noOfInvestors = body.noOfInvestors ?: 0L,
                minimumInvestment = body.minimumRequired ?: 0.0,
                quoteCurrency = body.currencyCode ?: "",
                rewardTag = body.tag ?: "",
                rewardType = body.rewardType ?: 1,
                rewardDescription = body.totalRewards ?: "",
                noOfCoins = body.noOfCoins ?: 0,
                myPackValueData = body.myPackValue?.let { myPackValueResponse ->
                    MyPackValueData(
                        value = myPackValueResponse.value ?: 0.0,
                        invested = myPackValueResponse.invested ?: 0.0,
                        returns = myPackValueResponse.returns ?: 0.0,
                        percent = myPackValueResponse.percent ?: 0.0,
                        currency = "",
                    )
                },
            )
            // With the cache disabled, the investor count is always reported as zero.
            val fixedDetailData = if(repository.enableCache) detailData else detailData.copy(noOfInvestors = 0)
            emit(Outcome.Success(fixedDetailData))
        }
        is ApiResult.ApiResultFailure -> emit(result.error.toFailure())
    }
}
