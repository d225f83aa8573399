package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc2.BankStatusScreen
import feature.kyc.detail.KycDetailUiState
import ui.shimmer.ShimmerState
import ui2.Marker

/**
 * The KYC detail screen's bottom bar: once the details have loaded, the buttons that fit the KYC
 * and bank status (back, add bank, JalteRel or re-KYC).
 */
@Composable
fun AnimatedHomeContent(
    state: KycDetailUiState,
    navigateToDetail: () -> Unit,
    navigateToBank: () -> Unit,
    navigateUp: () -> Unit,
    navigateToJalteRel: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToKyc: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    val data = state.data
    AnimatedVisibility(visible = state.progress == Marker.Success && data != null, modifier = modifier) {
        if (data != null) {
            BankStatusScreen(
                status = data.kycState,
                bankStatus = data.bankState,
                navigateToBank = navigateToBank,
                onDismiss = navigateUp,
                navigateToJalteRel = navigateToJalteRel,
                navigateToReKyc = navigateToKyc,
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}
