/*
 * Loads the user's pack filter options and emits one Outcome holding (packId, packName) pairs on
 * success, or the converted API error on failure.
 */
package crypto.pack

import app.core.Outcome
import app.core.toFailure
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

public class PackFiltersCollector(
    private val repo: CryptoPackRepoImpl,
) {
    
    public suspend fun collect(collector: FlowCollector<Outcome<String, kotlin.collections.List<kotlin.Pair<kotlin.Long, kotlin.String>>>>) {
        val result = repo.api.getMyPackFilter()
        when (result) {
            is ApiResult.ApiResultSuccess -> {
                val body = result.data.body
                val list0 = body
                // Entries missing either field are dropped, and a null body gives an empty list.
                val filters = list0?.filter { it.packId != null && it.packName != null }?.map { it.packId!! to it.packName!! } ?: emptyList()
                collector.emit(Outcome.Success(filters))
            }
            is ApiResult.ApiResultFailure -> collector.emit(result.error.toFailure())
        }
    }
}
