/*
 * Holds every argument of ProfileCards.InfoRow and replays them in a single call when invoked as a
 * Function2 with a Composer, ignoring the Int passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.kyc.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.icon.Icon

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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags get their lowest bit set before updateChangedFlags, so 0 is
        // passed in as 1, while defaultFlags goes through unchanged.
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
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
