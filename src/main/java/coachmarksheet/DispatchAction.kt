package coachmarksheet

import androidx.lifecycle.viewModelScope
import feature.future.FutureMainContainerState
import feature.future.FutureMasterViewModel
import feature.future.coachMarkCompleted
import kotlinx.coroutines.launch

/**
 * Merged coach-mark sheet callbacks: [kind] picks the case, [first] and [second] are its captured
 * values. Only the case written below is known; another kind fails loudly.
 */
class DispatchAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                // Done on the futures coach marks: they are recorded as seen, then the sheet hides.
                val viewModel = first as FutureMasterViewModel
                val state = second as FutureMainContainerState
                viewModel.viewModelScope.launch { viewModel.coachMarkCompleted() }
                state.hideCoachMarks()
            }
            else -> throw IllegalStateException("DispatchAction case $kind")
        }
    }
}
