package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.interleaveBits
import ui2.Outcome

/**
 * Restart lambda that re-invokes [statusCard] with the captured arguments.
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
     * The incoming changed value is not used; the captured flags are passed on with bit 0 set,
     * after interleaveBits, along with the captured default flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        statusCard(title, subTitle, status, modifier, badgeCount, infoTitle, infoDesc, expanded, showDivider, showIcon, compact, selected, onClick, composer, interleaveBits(changedFlags or 0b1), interleaveBits(defaultFlags), rememberKey)
    }
}
