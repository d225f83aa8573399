/*
 * Renders the empty-state message as an ActionButton with the orders icon and the empty-state
 * title and subtitle. Both lambda arguments do nothing.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

@Composable
fun EmptyState(
    modifier: Modifier = Modifier
) {
    ActionButton(
        R.drawable.ic_orders,
        stringResource(R.string.empty_state_title),
        stringResource(R.string.empty_state_subtitle),
        null,
        null,
        {

        },
        {

        },
        modifier
    )
}
