/*
 * Turns a successful outcome's id and status pairs into filter options, with ids as strings, and
 * stores them as allPacks.
 */
package app.history.ui

import app.core.Outcome
import app.transaction.filter.FilterOption
import kotlinx.coroutines.flow.update
import kotlin.Pair

internal class FetchFiltersBody(
    private val outcome: Outcome<String, List<Pair<Long, String>>>,
    private val viewModel: TransactionViewModel
) {
    operator fun invoke() {
        // The cast assumes Success, so any other outcome or null data throws here.
        val mapped = (outcome as Outcome.Success).data!!.map { (id, status) ->
            FilterOption(id = id.toString(), title = status)
        }
        viewModel.state.update { it.copy(allPacks = mapped) }
    }
}
