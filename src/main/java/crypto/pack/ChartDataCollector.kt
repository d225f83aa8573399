/*
 * Fetches one pack's chart for the filter's key and emits exactly one Outcome to the given
 * collector: on success a ChartData of (time, value) pairs plus a performance figure, and on
 * failure the API error converted by toFailure.
 */
package crypto.pack

import app.core.Outcome
import app.core.orZeroDouble
import app.core.orZeroLong
import app.core.toFailure
import app.crypto.model.ChartData
import app.crypto.model.PackFilterData
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

public class ChartDataCollector(
    private val repo: CryptoPackRepoImpl,
    private val packId: kotlin.Long,
    private val request: PackFilterData.Filter,
) {
    
    public suspend fun collect(collector: FlowCollector<Outcome<String, ChartData>>) {
        val result = repo.api.getChartData(request.key, packId)
        when (result) {
            is ApiResult.ApiResultSuccess -> {
                val body = result.data.body
                // A success whose body is null throws NullPointerException here instead of
                // emitting anything.
                val data = body!!
                val perf = data.performance.orZeroDouble()
                // A null point list gives an empty chart.
                val points = data.dataPoints?.map { it.time.orZeroLong() to it.data.orZeroDouble() } ?: emptyList()
                collector.emit(Outcome.Success(ChartData(points, perf)))
            }
            is ApiResult.ApiResultFailure -> collector.emit(result.error.toFailure())
        }
    }
}
