package app.kyc.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.ActionButtons

/**
 * The same lend, send and receive row as ActionButtons, placed at the bottom of the space it is given.
 */
@Composable
fun ActionButtonsFromBottom(
    showLend: Boolean,
    showSend: Boolean,
    onLend: () -> Unit,
    onSend: () -> Unit,
    onReceive: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
        ActionButtons(showLend, showSend, onLend, onSend, onReceive)
    }
}
