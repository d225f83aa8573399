package profile2

import android.content.Context
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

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
)
