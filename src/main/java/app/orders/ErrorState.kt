/*
 * Uses the same ActionButton layout as EmptyState, with the error-state title and subtitle. The
 * two nullable arguments are null, and both lambdas do nothing.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

@Composable
fun ErrorState(
    modifier: Modifier = Modifier
) {
    ActionButton(
        R.drawable.ic_orders,
        stringResource(R.string.error_state_title),
        stringResource(R.string.error_state_subtitle),
        null,
        null,
        {

        },
        {

        },
        modifier
    )
}
