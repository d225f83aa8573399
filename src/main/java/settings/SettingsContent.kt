package settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.buysell.ComposeLambda
import app.media.SwitchLambda
import app.ui.animation.ScaffoldState
import scanner.ScanResult
import app.barcode.ui.ScanRoute

/**
 * Content shown once the permission request has been resolved; wires the
 * scaffold state, context and result callback into [Route].
 */
internal class SettingsContent(
    private val settings: ScaffoldState,
    private val context: Context,
    private val density: HapticFeedback,
    private val onChange: (ScanResult) -> Unit,
) {
    @Composable
    fun invoke() {
        // Each handler is remembered against exactly the values it captures, so it is rebuilt only
        // when one of them changes and never keeps a stale one.
        val onFirst = remember(settings, context) {
            ComposeLambda(8, settings, context)
        }
        // Keyed on density and onChange, the two values SwitchLambda captures.
        val onSecond = remember(density, onChange) {
            SwitchLambda(5, density, onChange)
        }
        ScanRoute(onQrCodeScanFailure = { onFirst(it) }, onQrCodeScanSuccess = { onSecond(it) })
    }
}
