package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.d0_2
import app.history.ui.ActionCallback
import app.ui.animation.Scaffold
import app.ui.animation.rememberScaffoldState
import result.SettingsResult

/**
 * Settings page entry. Builds the scaffold with [ToolbarContent] as top bar
 * and [SettingsScaffold] as content; results are delivered to [onResult].
 */
@Composable
fun showSettings(modifier: Modifier = Modifier, onResult: (SettingsResult) -> Unit) {
    // Read once here and passed down, so Scaffold and SettingsScaffold share this one
    // ScaffoldState instance.
    val settings = rememberScaffoldState()
    val density = d0_2.i_3.current
    val context = LocalContext.current

    // Remembered by onResult, so the handler passed as onBack changes only when the caller
    // supplies a new result callback.
    val onDismiss = remember(onResult) {
        ActionCallback(14, onResult)
    }
    c.g_2.a(onBack = onDismiss)

    // onResult reaches both the toolbar action and the content.
    Scaffold(
        modifier = modifier,
        settings = settings,
        toolbarLambda2 = { ToolbarContent(onResult).invoke() },
    ) { paddingValues ->
        SettingsScaffold(settings, context, density, onResult).invoke(paddingValues)
    }
}
