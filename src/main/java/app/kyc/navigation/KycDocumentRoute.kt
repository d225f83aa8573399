/*
 * Shows the document profile screen with a view model obtained through Koin and with callbacks for
 * going back and opening support, both built on the flow navigator.
 */
package app.kyc.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.kyc.docinfo.DocDetailViewModel
import app.kyc.docinfo.ProfileScreen
import org.koin.androidx.compose.koinViewModel

class KycDocumentRoute(
    private val kycNavigator: KycNavigator
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // koinViewModel scopes this instance to the current back-stack entry by default.
        val docViewModel: DocDetailViewModel = koinViewModel()

        val kycAppNavigator = kycNavigator.kycAppNavigator
        ProfileScreen(
            docViewModel, NavigateUp(kycAppNavigator), NavigateToSupportRef(kycAppNavigator)
        )
    }
}
