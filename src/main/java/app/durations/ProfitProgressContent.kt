package app.durations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.updateChangedFlags
import ui2.Marker
import ui2.Outcome

/** Restarts [coinSheetRestartTabState] with its captured arguments. */
class ProfitProgressContent(
    val profitStatus: Outcome,
    val progressState: Marker,
    val progressPercent: Double,
    val duration: String,
    val modifier: Modifier,
    val changed: Int,
    val changedBits: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second Int argument is ignored. The captured changed flags are used instead.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Setting bit 0 marks the restarted call as forced, so it reruns instead of skipping.
        coinSheetRestartTabState(
            profitStatus,
            progressState,
            progressPercent,
            duration,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changedBits,
        )
    }
}
