/*
 * Toggles a pair's favourite flag on the server, saves the returned favourite IDs locally and
 * reports via the collector and repo.favorites.
 */
package jalterel.repository

import result.ApiResult
import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orZeroLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavCoinCoroutine(private val repo: QtMasterRepoImpl, private val coinId: Long) {
    suspend operator fun invoke(
        collector: FlowCollector<Outcome<String, Boolean>>
    ) {

        //Fetch API
        when (val apiWalletResult = repo.qtApi.toggleFavCoin(coinId.toString())) {
            is ApiResult.ApiResultFailure -> {
                repo.favorites.value = Outcome.Failure(apiWalletResult.error.userMessage)
                collector.emitError(apiWalletResult.error.userMessage)

            }

            is ApiResult.ApiResultSuccess -> {
                val body = apiWalletResult.data
                // Null pairIds are saved as 0; a null body saves an empty list.
                repo.localQTDataProvider.saveFavoriteIds(body.body?.map { it.pairId.orZeroLong() }
                    ?: emptyList())
                repo.favorites.value = Outcome.Success(true)
                // Favourite only if the returned list contains coinId.
                val isFav = body.body?.firstOrNull { it.pairId == coinId }
                collector.emitSuccess(isFav != null)

                // favorites holds Success(true) for at least 100 ms before resetting to
                // Success(null), acting as a brief signal.
                delay(100)

                repo.favorites.value = Outcome.Success(null)
            }
        }
    }
}
