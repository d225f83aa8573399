/*
 * Holds content that shows the wallet menu header string as a plain Text.
 */
package trade.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ComposableLambda4Content: @Composable () -> Unit = {
    Text(stringResource(R.string.wallet_menu_header))
}
