/*
 * Holds the list, shimmer and six bottom-sheet states of the KYC screen together with the
 * coroutine scope that drives them. Each toggle method launches a coroutine on scope, because
 * showing and hiding a SheetState are suspending animations. uiState is derived from
 * analyticsParams, and the sheets can be opened or closed independently of one another.
 */
package kyc.home

import androidx.compose.foundation.lazy.LazyListState
import app.setup.AnalyticsPublisher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState

/**
 * The constructor is internal, so instances can only be built inside this module.
 */
class KycScreenState internal constructor(val listState: LazyListState, val shimmerState: ShimmerState,
                                          val noInternetSheet: SheetState, val errorSheet: SheetState,
                                          val consentSheet: SheetState, val loadingSheet: SheetState,
                                          val exitSheet: SheetState, val verificationSheet: SheetState,
                                          val scope: CoroutineScope, val analyticsPublisher: AnalyticsPublisher) {
    /**
     * The derived block runs on first read, so analyticsParams, declared below, is already set by
     * then. Because that map is a plain val rather than Compose state, nothing makes the value
     * recompute.
     */
    val uiState by derivedStateOf { KycUiState(analyticsParam = analyticsParams) }
    val analyticsParams: Map<String, String> = emptyMap()


    // e() shows a sheet, b() hides it
    fun toggleConsentSheet(show: Boolean) {
        // A call returns at once, before the sheet animation ends.
        scope.launch {
            if (show) consentSheet.show() else consentSheet.hide()
        }
    }

    fun toggleErrorSheet(show: Boolean) {
        scope.launch { if (show) errorSheet.show() else errorSheet.hide() }
    }

    fun toggleExitSheet(show: Boolean) {
        scope.launch { if (show) exitSheet.show() else exitSheet.hide() }
    }

    fun toggleLoadingScreen(show: Boolean) {
        scope.launch { if (show) loadingSheet.show() else loadingSheet.hide() }
    }

    fun toggleNoInternetSheet(show: Boolean) {
        scope.launch { if (show) noInternetSheet.show() else noInternetSheet.hide() }
    }

    fun toggleVerificationSheet(show: Boolean) {
        scope.launch { if (show) verificationSheet.show() else verificationSheet.hide() }
    }


}
