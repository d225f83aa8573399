/*
 * Holds content that shows the wallet trade submenu title as a plain Text.
 */
package trade.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ComposableLambda5Content: @Composable () -> Unit = {
    Text(stringResource(R.string.wallet_trade_submenu_title))
}
