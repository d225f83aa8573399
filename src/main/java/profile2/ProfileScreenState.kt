package profile2

import android.content.Context
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.buysell.ComposeLambda
import app.nav.graph.Destination

/**
 * Bundles the context, sheet states, scaffold and scope that the show helpers read.
 */
class ProfileScreenState(
    val context: Context,
    val kycInfoSheet: SheetState,
    val pepSheet: SheetState,
    val feeSheet: SheetState,
    val verifyEmailSheet: SheetState,
    val scaffoldState: ScaffoldState,
    val scope: CoroutineScope
) {
    /** The screen was opened to update the e-mail: the e-mail sheet opens. */
    fun onScreenActive() {
        scope.launch { showVerifyEmailSheetSuspend(this@ProfileScreenState) }
    }

    /** Sheet destinations open their sheet here (case 5 of ComposeLambda); the rest go to handleNav. */
    fun onNavigate(action: Destination, handleNav: (Destination) -> Unit) {
        ComposeLambda(5, this, handleNav).invoke(action)
    }
}
