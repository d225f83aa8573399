/*
 * Wraps a composable call in an object, so that invoking it later draws the action button row with
 * the stored flags, callbacks and modifier. The layout it uses is chosen by kind.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kyc.ui2.ActionButtonsFromBottom

class ActionButtonsLambda(private val showLend: Boolean, private val showSend: Boolean, private val onLend: Function0<Unit>, private val onSend: Function0<Unit>, private val onReceive: Function0<Unit>, private val modifier: Modifier, private val changedFlags: Int, private val changedFlagsExtra: Int, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // kind 0 selects ActionButtons, and every other value, such as 1 or -3, falls through to
        // ActionButtonsFromBottom. Both receive the same six arguments.
        when (kind) {
            0 -> ActionButtons(
                showLend,
                showSend,
                onLend,
                onSend,
                onReceive,
                modifier,
            )

            else -> ActionButtonsFromBottom(
                showLend,
                showSend,
                onLend,
                onSend,
                onReceive,
                modifier,
            )
        }
    }
}
