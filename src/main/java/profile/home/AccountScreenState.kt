/*
 * Bundles the scaffold, scroll, refresh and sheet states that the account screen's action classes
 * act on.
 */
package profile.home

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.derivedStateOf
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import refresh.RefreshState

data class AccountScreenState(
    val scaffoldState: ScaffoldState,
    val scope: CoroutineScope,
    val scrollState: ScrollState,
    val appearanceSheet: SheetState,
    val logoutSheetState: SheetState,
    val getStartedSheetState: SheetState,
    val loadingSheet: SheetState,
    val kycInfoSheet : SheetState,
    val kycBannerSheet : SheetState,
    val pendingEmailSheet : SheetState,
    val verifyEmailSheet: SheetState,
    val refreshState: RefreshState,
) {
    /**
     * True once scrolled past offset 0; declared in the body, so equals and copy ignore it.
     */
    val derivedState = derivedStateOf { scrollState.value > 0 }
}
