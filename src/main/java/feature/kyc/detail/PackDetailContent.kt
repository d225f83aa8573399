/*
 * Forwards every argument unchanged to KYCDetailContent, so this composable adds no behaviour of
 * its own.
 */
package feature.kyc.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import ui.shimmer.ShimmerState

@Composable
fun PackDetailContent(
    state: KycDetailUiState,
    navigateUp: () -> Unit,
    navigateToBank: () -> Unit,
    navigateToDetail: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToJalteRel: () -> Unit,
    navigateToKyc: () -> Unit,
    onRetry: () -> Unit,
    showLoader: Boolean,
    modifier: Modifier,
    scrollState: ShimmerState,
    sheetState: SheetState,
    scope: CoroutineScope,
) {
    // The value received as scrollState is passed on under the name shimmerState, so renaming
    // either side must keep this mapping.
    KYCDetailContent(
        state = state,
        navigateUp = navigateUp,
        navigateToBank = navigateToBank,
        navigateToDetail = navigateToDetail,
        navigateToSupport = navigateToSupport,
        navigateToJalteRel = navigateToJalteRel,
        navigateToKyc = navigateToKyc,
        onRetry = onRetry,
        showLoader = showLoader,
        modifier = modifier,
        shimmerState = scrollState,
        sheetState = sheetState,
        scope = scope,
    )
}
