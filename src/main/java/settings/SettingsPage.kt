/*
 * Composes the settings page. The scaffold state, haptic feedback and context are read here and
 * passed to the content slot. The result callback goes to the toolbar action, the content and the
 * back handler.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.LocalHapticFeedback
import app.history.ui.ActionCallback
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import scanner.ScanResult

/**
 * Settings page entry. Builds the scaffold with [ToolbarContent] as top bar
 * and [SettingsScaffold] as content; results are delivered to [onResult].
 */
@Composable
fun showSettings(modifier: Modifier = Modifier, onResult: (ScanResult) -> Unit) {
    val settings = rememberScaffoldState()
    val density = LocalHapticFeedback.current
    val context = LocalContext.current

    // Keyed on onResult alone, so the back callback object is rebuilt only when the caller passes
    // a new result callback.
    val onDismiss = remember(onResult) {
        ActionCallback(14, onResult as (Any?) -> Unit)
    }
    BackHandler(onBack = onDismiss)

    Scaffold(
        modifier = modifier,
        state = settings,
        topBar = { ToolbarContent(onResult).invoke() },
    ) { paddingValues ->
        SettingsScaffold(settings, context, density, onResult).invoke(paddingValues)
    }
}
