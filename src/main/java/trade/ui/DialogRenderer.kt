/*
 * Recompose callback registered through updateScope. The stored click callback, modifier, changed
 * flags and default flags are replayed into the composable that kind selects, with kind 0 for
 * ConfirmDialog and any kind above 5 for helpSection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package trade.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.filter.ui.FilterApplyButton
import app.kyc.ui4.helpSection
import app.tellenex.ErrorPanel
import app.search.EmptyStateView
import app.settings.LogoutSection
import statement.ErrorState

/**
 * Restarts one of several composables that take a callback and a modifier,
 * chosen by [kind].
 */
class DialogRenderer(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored. Or-ing 1 into the stored change bits sets the force bit, so
     * the replay redraws instead of skipping, and the result goes through updateChangedFlags
     * before the call.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> ConfirmDialog(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            1 -> LogoutSection(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            2 -> EmptyStateView.showEmptyState(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            3 -> ErrorState(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            4 -> FilterApplyButton(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            5 -> ErrorPanel(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
            else -> helpSection(onClick, modifier, composer, updateChangedFlags(changed or 1), default)
        }
    }
}
