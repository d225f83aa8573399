/*
 * Renders the not-found state as a single ActionButton inside a Box. Its primary click runs the
 * caller's onReset, which the result list uses to empty the query.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

object EmptyStateView {
    @Composable
    fun showEmptyState(
        onReset: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier goes on the Box, so size and placement apply to the wrapper.
        Box(
            modifier = modifier
        ) {
            ActionButton(
                labelRes = R.drawable.question2,
                title = stringResource(R.string.not_found),
                subtitle = stringResource(R.string.qustion_notfound),
                contentDescription = null,
                hint = stringResource(R.string.restore),
                secondaryClick = {},
                primaryClick = onReset,
            )

        }
    }


}
