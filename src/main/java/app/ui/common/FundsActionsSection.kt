/*
 * Shows one action button whose icon and first two strings are the same in both modes, while
 * showFutures picks the labels, the handlers and whether the layout is horizontal.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.error.LogMessageSupplier

object FundsActionsSection {

    @Composable
    fun FundsActions(showFutures: Boolean, onContinue: () -> Unit, onTransferFunds: () -> Unit, onFutures: () -> Unit, modifier: Modifier = Modifier){
        // When true, two labels go with onTransferFunds and onFutures and horizontal = true; when
        // false, the second label is null, onContinue is the first handler, and onTransferFunds
        // and onFutures are never used.
        if (showFutures) {
            ActionButton(2131231885, stringResource(2131952056), stringResource(2131952054), stringResource(2131952458), stringResource(2131952365), onTransferFunds, onFutures,
                modifier, horizontal = true)
        } else {
            ActionButton(2131231885, stringResource(2131952056), stringResource(2131952054), stringResource(2131952067), null, onContinue, LogMessageSupplier(16) as () -> Unit,
                modifier)
        }
    }
}
