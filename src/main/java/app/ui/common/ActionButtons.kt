/*
 * Wraps showShakeSheet as one button whose icon and three strings are fixed, so callers pass only
 * the click handler, either through ActionButton or by calling the object itself.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.showShakeSheet

object ActionButtons {

    /** Lets callers name the object as the button: `ActionButtons(onClick)`. */
    @Composable
    operator fun invoke(onButtonClick: () -> Unit) = ActionButton(onButtonClick)

    @Composable
    fun ActionButton(onButtonClick: () -> Unit, modifier: Modifier = Modifier){
        // The caller's handler is passed only as onPrimaryClick, and the caller's modifier is
        // passed through unchanged.
        showShakeSheet(
            2131231590,
            stringResource(2131952407),
            stringResource(2131952540),
            modifier,
            stringResource(2131952350),
            onPrimaryClick = onButtonClick
        )
    }
}
