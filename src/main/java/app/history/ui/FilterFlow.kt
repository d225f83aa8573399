/*
 * Wraps an outcome flow so that collectors see only successful outcomes; each collect call
 * collects upstream again through a new FilterCollector.
 */
package app.history.ui

import app.core.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class FilterFlow(
    private val upstream: Flow<Outcome<String, List<Pair<Long, String>>>>
) : Flow<Outcome<String, List<Pair<Long, String>>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<String, List<Pair<Long, String>>>>) {
        upstream.collect(FilterCollector(collector))
    }
}
