/*
 * Shows the declaration screen with arguments read from the entry and three callbacks. Two of them
 * reset the flow to Home, and one opens detail without the cache.
 */
package app.kyc.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import declaration.DeclarationScreen
import declaration.DeclarationViewModel
import app.core.orFalse
import app.core.orZeroInt
import org.koin.androidx.compose.koinViewModel

class KycStatusRoute(
    private val kycNavigator: KycNavigator
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val declarationScreen: DeclarationViewModel = koinViewModel()
        val isAutoKyc = backStackEntry.arguments?.getBoolean("isAutoKyc").orFalse()
        // A missing kycStatus reads as 0, since Bundle.getInt defaults to zero, and isAutoKyc
        // likewise falls back to false.
        val kycStatus = backStackEntry.arguments?.getInt("kycStatus").orZeroInt()
        DeclarationScreen(declarationScreen,
            isAutoKyc,
            kycStatus,
            {
                kycNavigator.navigateToKycHome()
            },
            kycNavigator::navigateToKycHome,
            {
                // Passing false makes the detail screen skip cached data.
                kycNavigator.navigateToDetail(false)
            })
    }
}
