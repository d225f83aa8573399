/*
 * Shows the KYC home screen. Back and support go to the flow navigator, while detail and
 * declaration go to KycNavigator, whose methods take a cache flag or an auto-KYC flag with a
 * status level.
 */
package app.kyc.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kyc.home.KycScreen
import kyc.home.KycViewModel
import org.koin.androidx.compose.koinViewModel

class KycHomeRoute(
    private val kycNavigator: KycNavigator
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val kycViewModel: KycViewModel = koinViewModel()

        KycScreen(
            kycViewModel,
            kycNavigator.kycAppNavigator::navigateUp,
            kycNavigator.kycAppNavigator::navigateToSupport,
            kycNavigator::navigateToDetail,
            kycNavigator::navigateToDeclaration
        )
    }
}
