package app.durations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import ui2.Marker
import ui2.Outcome

/** Restarts [profitProgressCard] with its captured arguments. */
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
     * The second Int argument is ignored; composeValue runs the card in the composer.
     */
    override fun invoke(composer: Composer, unused: Int) = composeValue(composer) {
        profitProgressCard(
            profitStatus,
            progressState,
            progressPercent,
            duration,
            modifier,
        )
    }
}
