package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import ui2.Outcome

/**
 * Restart lambda that re-invokes [statusRow] with the captured arguments.
 */
class StatusCardLambda(
    val title: String,
    val subTitle: String,
    val status: Outcome,
    val modifier: Modifier?,
    val badgeCount: Int?,
    val infoTitle: String?,
    val infoDesc: String?,
    val expanded: Boolean,
    val showDivider: Boolean,
    val showIcon: Boolean,
    val compact: Boolean,
    val selected: Boolean,
    val onClick: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val rememberKey: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; composeValue runs the call in the composer, absent
     * arguments taking their defaults.
     */
    override fun invoke(composer: Composer, changed: Int) = composeValue(composer) {
        statusRow(title, subTitle, status, modifier ?: Modifier, badgeCount, infoTitle, infoDesc, expanded, showDivider, showIcon, compact, selected, onClick ?: {})
    }
}
