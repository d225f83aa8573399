package settings

import androidx.compose.runtime.Composable
import app.banner.ToolbarComposables
import b1.e_2
import result.SettingsResult

/**
 * Top bar of the settings scaffold: a titled toolbar with a single trailing action.
 */
internal class ToolbarContent(
    private val onAction: (SettingsResult) -> Unit,
) {
    @Composable
    fun invoke() {
        // A new ToolbarActionContent is built on each recomposition of the actions slot; it holds
        // only onAction, and its click handler is remembered by that callback.
        ToolbarComposables.showToolbar(
            title = e_2.a(2131953516),
            actions = { zToolbar -> ToolbarActionContent(onAction).invoke(zToolbar) },
            navigationIcon = null,
        )
    }
}
