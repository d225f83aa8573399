package kyc.home

import a0.J_2
import app.setup.AnalyticsPublisher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modal.t1_2
import ui.shimmer.ShimmerState

class KycScreenState internal constructor(val listState: J_2, val shimmerState: ShimmerState,
                                          val noInternetSheet: t1_2, val errorSheet: t1_2,
                                          val consentSheet: t1_2, val loadingSheet: t1_2,
                                          val exitSheet: t1_2, val verificationSheet: t1_2,
                                          val scope: CoroutineScope, val analyticsPublisher: AnalyticsPublisher) {
    /**
     * The lambda first runs on read, after construction, so analyticsParams is set by then. That
     * value is a plain val rather than snapshot state, so uiState never recomputes.
     */
    val uiState by derivedStateOf { KycUiState(analyticsParam = analyticsParams) }
    val analyticsParams: Map<String, String> = emptyMap()


    // e() shows a sheet, b() hides it
    fun toggleConsentSheet(show: Boolean) {
        // Each toggle only launches work in scope, so the sheet changes after the call returns.
        // Nothing happens once scope is cancelled.
        scope.launch {
            if (show) consentSheet.e() else consentSheet.b()
        }
    }

    fun toggleErrorSheet(show: Boolean) {
        scope.launch { if (show) errorSheet.e() else errorSheet.b() }
    }

    fun toggleExitSheet(show: Boolean) {
        scope.launch { if (show) exitSheet.e() else exitSheet.b() }
    }

    fun toggleLoadingScreen(show: Boolean) {
        scope.launch { if (show) loadingSheet.e() else loadingSheet.b() }
    }

    fun toggleNoInternetSheet(show: Boolean) {
        scope.launch { if (show) noInternetSheet.e() else noInternetSheet.b() }
    }

    fun toggleVerificationSheet(show: Boolean) {
        scope.launch { if (show) verificationSheet.e() else verificationSheet.b() }
    }


}
