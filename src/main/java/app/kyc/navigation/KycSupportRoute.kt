/*
 * Shows the verification screen and, once when it enters composition, starts auto-approval for the
 * KYC status held in the repository's success state. The callbacks to detail and home come from
 * KycNavigator wrappers.
 */
package app.kyc.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.kyc.KycAutoApproveUseCase
import kyc.info.KycRepository
import org.koin.compose.koinInject
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel
import feature.kyc.verification.VerificationScreen
import feature.kyc.verification.VerificationViewModel

class KycSupportRoute(
    private val kycNavigator: KycNavigator
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val navigateToDetail: () -> Unit = NavigateToDetail(kycNavigator)
        val navigateToKycHome: () -> Unit = NavigateToKycHomeRef(kycNavigator)

        val verificationViewModel: VerificationViewModel = koinViewModel()
        // The page waits on the auto-approval check of the account's loaded KYC status; the view
        // model above already listens for its results.
        val approveUseCase: KycAutoApproveUseCase = koinInject()
        val kycRepository: KycRepository = koinInject()
        // LaunchedEffect(Unit) runs once per entry into composition, not on recomposition. If
        // there is no success state or any link in the chain is null, the use case isn't called.
        LaunchedEffect(Unit) { kycRepository.getSuccessState()?.kycInfo?.kycStatus?.let { approveUseCase(it) } }
        VerificationScreen(navigateToDetail, navigateToKycHome, verificationViewModel)
    }
}
