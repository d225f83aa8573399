/*
 * Fills the settings scaffold's content slot. It asks for the camera permission and composes the
 * scan content inside that request. The scaffold state and context go both to the dismiss callback
 * and to the content.
 */
package settings

import androidx.compose.foundation.layout.PaddingValues
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.permission.requestPermissions
import app.permission2.Permission
import app.setup.ActionLambda
import app.ui.animation.ScaffoldState
import scanner.ScanResult

/**
 * Content slot of the settings scaffold: requests the needed permission and
 * shows [SettingsContent] inside the request.
 */
internal class SettingsScaffold(
    private val settings: ScaffoldState,
    private val context: Context,
    private val density: HapticFeedback,
    private val onChange: (ScanResult) -> Unit,
) {
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        val list = listOf(Permission.CameraPermission)
        // Remembered on the scaffold state and context, the same pair it captures, so
        // recomposition reuses one dismiss callback until either of them changes.
        val onDismiss = remember(settings, context) {
            ActionLambda(9, settings, context)
        }
        requestPermissions(
            permissions = list,
            onDismissRequest = onDismiss,
        ) {
            SettingsContent(settings, context, density, onChange).invoke()
        }
    }
}
