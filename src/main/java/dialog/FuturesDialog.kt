package dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme2.StyleLocal

/**
 * Full-screen dialog over the futures screen while show is true. The content gets onDismiss as its
 * done callback; a dismiss request (back, outside tap) also calls it.
 */
@Composable
fun FuturesDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    content: @Composable (onDismiss: () -> Unit) -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Surface(color = StyleLocal.localStyle.current.colors.background.primary) {
                content(onDismiss)
            }
        }
    }
}
