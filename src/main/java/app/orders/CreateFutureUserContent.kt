/*
 * Renders ActionButtons wired to the main action's createFutureUser.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.common.ActionButtons
import feature.future.FutureState

@Composable
private fun CreateFutureUserContent(viewModel: FutureState) {
    val mainAction = viewModel.mainAction
    // Keying remember on mainAction rebuilds the handler only when that action object changes.
    val button = remember(mainAction) { CreateFutureUserRef(mainAction ) }
    ActionButtons(button
    )
}
