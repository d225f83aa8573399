/*
 * Shows an empty state through ActionButton with a fixed drawable and two string resources. The
 * two null arguments are passed as they are, and both callbacks do nothing.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

object EmptyStateView {
    @Composable
    fun ShowEmptyState(modifier: Modifier = Modifier) {
        ActionButton(
            R.drawable.ic_empty_state,
            stringResource(R.string.empty_state_title),
            stringResource(R.string.no_saved_banks_found),
            null,
            null,
            {},
            {},
            modifier,
        )
    }
}
