/*
 * Groups the coroutine scope and scaffold state that WalletMainContainer remembers into the
 * wallet's WalletAction.
 */
package wallet.master

import androidx.compose.runtime.Stable
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@Stable
class WalletSheetsAction(
    val scope: CoroutineScope,
    val scaffoldState: ScaffoldState,
    coachMarkSheet: SheetState,
    noInternetSheet: SheetState,
) : WalletAction
