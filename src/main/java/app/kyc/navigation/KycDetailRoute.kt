/*
 * Renders the KYC detail destination: it reads from the back-stack entry whether cached data
 * should be used, and hands the screen a view model supplied by the caller plus navigation
 * callbacks built on both navigators.
 */
package app.kyc.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.orFalse
import feature.kyc.detail.KYCDetailScreen
import feature.kyc.detail.KycDetailViewModel

class KycDetailRoute(
    private val viewModel: KycDetailViewModel, private val kycNavigator: KycNavigator
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {

        // Bundle.getBoolean yields false when useCache is absent, and the safe call covers an
        // entry that has no arguments at all.
        val isCached = navBackStackEntry.arguments?.getBoolean("useCache").orFalse()
        val kycAppNavigator = kycNavigator.kycAppNavigator
        KYCDetailScreen(
            viewModel,
            isCached,
            kycAppNavigator::navigateUp,
            NavigateToBank(kycAppNavigator),
            NavigateToDocDetail(kycNavigator),
            NavigateToSupport(kycAppNavigator),
            NavigateToJalteRel(kycAppNavigator),
            NavigateToKycHome(kycNavigator),
        )
    }
}
