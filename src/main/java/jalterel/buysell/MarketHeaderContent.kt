package jalterel.buysell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.logging.fillWidth
import ui.content.ButtonRow
import ui.content.NetworkError

/**
 * While offline, NetworkError replaces the button row, so the error message and click handler go
 * unused until the state is online again.
 */
internal fun MarketHeaderContent(
    state: QtBuySellUiState,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = fillWidth(this)) {
        if (state.isOnline) {
            ButtonRow(
                state.errorMessage,
                onClick,
                Modifier.align(Alignment.Center),
                false
            )
        } else {
            NetworkError()
        }
    }
}
