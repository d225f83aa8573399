/*
 * Fetches daily buy and sell limits for one currency code via repo.qtApi and emits the result to
 * the caller's collector: the error's user message on failure, or DailyLimitData mapped side by
 * side through ConfigDataMapper.
 */
package jalterel.repository

import result.ApiResult
import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import fee.mapper.ConfigDataMapper
import kotlinx.coroutines.flow.FlowCollector
import jalterel.data.DailyLimitData

class GetDailyLimitInfoCoroutine(
    private val repo: QtRepoImpl,
    private val currencyCode: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Outcome<String, DailyLimitData>>
    ) {
        //Fetch API
        when (val apiWalletResult = repo.qtApi.getDailyLimit(currencyCode)) {
            is ApiResult.ApiResultFailure -> {
                collector.emitError(apiWalletResult.error.userMessage)
            }

            is ApiResult.ApiResultSuccess -> {
                val body = apiWalletResult.data.body

                // A null body, buy or sell throws here rather than emitting an error, so both
                // sides must be present in a successful response.
                val limitData = DailyLimitData(
                    buy = ConfigDataMapper.mapConfigData(body?.buy!!),
                    sell = ConfigDataMapper.mapConfigData(body.sell!!)
                )

                collector.emitSuccess(limitData)
            }
        }
    }
}
