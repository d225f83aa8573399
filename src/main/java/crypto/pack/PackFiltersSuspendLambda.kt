package crypto.pack

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.core.Outcome
import app.core.toFailure
import app.crypto.model.PackFilterData

// ─── Filters data fetcher (suspend) ──────────────────────────────────────────

internal suspend fun FlowCollector<Outcome<String, PackFilterData>>.packFiltersFlow(repository: CryptoPackRepoImpl) {
    // Once filters are cached, later calls emit them without a network request.
    repository.filtersCache?.let { cached ->
        emit(Outcome.Success(cached))
        return
    }

    when (val result = repository.dataSource.getFilters()) {
        is ApiResult.ApiResultSuccess -> {
            val body = result.data.data!!

            val allFilters = body.filterList?.map { dto ->
                PackFilterData.Filter(key = dto.key ?: "", name = dto.name ?: "")
            } ?: emptyList()
            // Throws when no filter key matches the default key, including when the list is empty.
            val defaultFilter = allFilters.firstOrNull { body.defaultFilterKey == it.key }!!
            val filtersData = PackFilterData(
                selectedKey = defaultFilter,
                allFilters = allFilters,
            )
            // Only successes are cached, so a failure is retried next call.
            repository.filtersCache = filtersData
            emit(Outcome.Success(filtersData))
        }
        is ApiResult.ApiResultFailure -> emit(result.error.toFailure())
    }
}
