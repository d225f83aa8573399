package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButtonRes
import ralrevik.application.R

/**
 * The lend, send and receive actions side by side in one row, each an equal share of the width.
 * Lend is shown only when showLend is true, send only when showSend is true; receive is always shown.
 */
@Composable
fun ActionButtons(
    showLend: Boolean,
    showSend: Boolean,
    onLend: () -> Unit,
    onSend: () -> Unit,
    onReceive: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (showLend) PrimaryButtonRes(R.string.lend_opportunities, onLend, Modifier.weight(1f), fillWidth = true)
        if (showSend) PrimaryButtonRes(R.string.send, onSend, Modifier.weight(1f), fillWidth = true)
        PrimaryButtonRes(R.string.receive, onReceive, Modifier.weight(1f), fillWidth = true)
    }
}
