/*
 * Fetches packs from the repository, caches them in memory, and emits them as a flow. Packs are
 * sorted by isNew descending, then isTrending, then the filter's performance key descending, with
 * packs missing the key last. getList fills the cache, and invoke calls it only while the cache is
 * empty.
 */
package ve.packs.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.crypto.model.CryptoPackData
import app.crypto.model.PackFilterData
import app.core.Outcome
import app.core.ResultOutcome
import crypto.pack.CryptoPackRepository
import result.ApiResult

class PackListUseCase(private val repo: CryptoPackRepository) {
    /**
     * Stays empty until a fetch returns at least one pack, so each invoke fetches again until
     * then.
     */
    private var cachedPacks: List<CryptoPackData> = emptyList()

    suspend fun getList(): ApiResult<String, Boolean> {
        return when (val result = repo.fetchPacks()) {
            is ResultOutcome.ErrorOutcome -> ApiResult.ApiResultFailure(result.message)
            is ResultOutcome.SuccessOutcome -> {
                cachedPacks = result.data.orEmpty()
                ApiResult.ApiResultSuccess(data = true)
            }
        }
    }

    suspend operator fun invoke(filter: PackFilterData.Filter): Flow<Outcome<String, List<CryptoPackData>>> =
        flow {
            if (cachedPacks.isEmpty()) {
                when (val result = getList()) {
                    is ApiResult.ApiResultFailure -> {
                        emit(Outcome.Failure(result.data))
                        // Ends the flow after the failure, so no list is emitted.
                        return@flow
                    }

                    else -> Unit
                }
            }

            // If a successful fetch returned no packs, the flow completes without emitting
            // anything.
            if (cachedPacks.isNotEmpty()) {
                val sortedList = cachedPacks.sortedWith(
                    PackKeyComparator(
                        PackFeaturedComparator(PackRankComparator()),
                        filter.key
                    )
                )

                emit(Outcome.Success(sortedList))
            }
        }
}
