package app.kyc.ui5

import Lb.f_2
import androidx.compose.ui.Modifier
import app.icon.Icon
import q0.l_2

/**
 * Captures all InfoRow arguments, including the nullable icons and click handler, so the row can
 * be invoked again later.
 */
class ProfileRowLambda(
    private val title: String,
    private val icon: Icon,
    private val value: String,
    private val modifier: Modifier?,
    private val startIcon: Icon?,
    private val endIcon: Icon?,
    private val textColor: Long,
    private val onClick: (() -> Unit)?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // changedFlags always has its lowest bit set before the call, so 0 becomes 1.
        ProfileCards.InfoRow(
            title,
            icon,
            value,
            modifier,
            startIcon,
            endIcon,
            textColor,
            onClick,
            composer,
            f_2.c(changedFlags or 1),
            defaultFlags
        )
    }
}
