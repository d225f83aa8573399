package settings

import androidx.compose.runtime.Composable
import app.banner.ToolbarComposables
import androidx.compose.ui.res.stringResource
import scanner.ScanResult

/**
 * Top bar of the settings scaffold: a titled toolbar with a single trailing action.
 */
internal class ToolbarContent(
    private val onAction: (ScanResult) -> Unit,
) {
    @Composable
    fun invoke() {
        // A new ToolbarActionContent is built on each recomposition of the actions slot; it holds
        // only onAction, and its click handler is remembered by that callback.
        ToolbarComposables.showToolbar(
            title = stringResource(2131953516),
            actions = { ToolbarActionContent(onAction).invoke(this) },
            icon = null,
        )
    }
}
