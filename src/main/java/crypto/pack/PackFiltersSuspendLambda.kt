/*
 * Loads the pack filter list and emits it as an Outcome, reusing repository.filtersCache after the
 * first success. On a cache miss, the API entries become Filter items, and the entry whose key
 * equals the response's default becomes the selected filter.
 */
package crypto.pack

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.core.Outcome
import app.core.toFailure
import app.crypto.model.PackFilterData

// ─── Filters data fetcher (suspend) ──────────────────────────────────────────

internal suspend fun FlowCollector<Outcome<String, PackFilterData>>.packFiltersFlow(repository: CryptoPackRepoImpl) {
    // A cached value skips the network call; return ends the function after that single emission.
    repository.filtersCache?.let { cached ->
        emit(Outcome.Success(cached))
        return
    }

    when (val result = repository.api.getFilters()) {
        is ApiResult.ApiResultSuccess -> {
            val body = result.data.body!!

            val allFilters = body.data?.map { dto ->
                PackFilterData.Filter(key = dto.key ?: "", title = dto.value ?: "")
            } ?: emptyList()
            // Throws if no entry's key matches body.default, which includes an empty list.
            val defaultFilter = allFilters.firstOrNull { body.default == it.key }!!
            val filtersData = PackFilterData(
                selected = defaultFilter,
                data = allFilters,
            )
            // Only successful results are cached, so a failure is retried on the next call.
            repository.filtersCache = filtersData
            emit(Outcome.Success(filtersData))
        }
        is ApiResult.ApiResultFailure -> emit(result.error.toFailure())
    }
}
