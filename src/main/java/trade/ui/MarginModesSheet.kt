package trade.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar

/** Sheet naming the margin mode in use (isolated margin). */
@Composable
fun marginModes(visible: Boolean, onDismiss: () -> Unit) {
    ZBottomSheetNoBar(visible, content = { Text("Isolated", Modifier.padding(16.dp)) }, onDismiss = onDismiss)
}
