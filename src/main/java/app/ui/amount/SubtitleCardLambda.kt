package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.coin.composition.composeValue

/**
 * Restart lambda that re-invokes [titleWithSubtitle] with the captured arguments.
 */
class SubtitleCardLambda(
    val title: String,
    val subTitle: String,
    val modifier: Modifier?,
    val badgeCount: Int?,
    val infoTitle: String?,
    val enabled: Boolean,
    val expanded: Boolean,
    val leadingIcon: Color?,
    val trailingIcon: Color?,
    val showDivider: Boolean,
    val compact: Boolean,
    val onClick: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val index: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; composeValue runs the call in the composer, absent
     * arguments taking their defaults.
     */
    override fun invoke(composer: Composer, changed: Int) = composeValue(composer) {
        titleWithSubtitle(title, subTitle, modifier ?: Modifier, badgeCount, infoTitle, enabled, expanded, leadingIcon, trailingIcon, showDivider, compact, onClick ?: {})
    }
}
