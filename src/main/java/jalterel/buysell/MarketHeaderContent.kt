/*
 * Returns a full-width lazy-list item whose content depends on connectivity.
 */
package jalterel.buysell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.logging.CloseCallback.Companion.fillWidth
import ui.content.ButtonRow
import feedback.NoInternetView as NetworkError

internal fun MarketHeaderContent(
    state: QtBuySellUiState,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = fillWidth(this)) {
        // Online shows a centred button row carrying the state's error message and wired to
        // onClick; offline shows the no-internet view instead.
        if (state.isOnline) {
            ButtonRow(
                Modifier.align(Alignment.Center),
                state.errorMessage,
                onClick,
                false
            )
        } else {
            NetworkError()
        }
    }
}
