package kyc.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.SheetSurface
import app.kyc.ui.ShimmerLoading
import app.kyc.ui3.KycReviewScreen
import ui.content.ButtonRow
import ui2.Marker

/**
 * The KYC home body for one [progress] value: on Error a loader while [showLoader] is set, else the
 * error message with a retry; on Success the review list of the loaded data (nothing while data is
 * null); any other value shows the shimmer.
 */
@Composable
internal fun KycProgressContent(
    progress: Marker,
    screenState: KycScreenState,
    uiState: KycUiState,
    onRetry: () -> Unit,
    onConsentChange: (Boolean, Boolean) -> Unit,
    showLoader: Boolean,
    modifier: Modifier = Modifier,
) {
    when (progress) {
        Marker.Error -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (showLoader) SheetSurface() else ButtonRow(text = uiState.errorMessage, onClick = onRetry)
        }
        Marker.Success -> uiState.data?.let {
            KycReviewScreen(it, onConsentChange, screenState.listState, modifier)
        }
        else -> ShimmerLoading(screenState.shimmerState, modifier)
    }
}
