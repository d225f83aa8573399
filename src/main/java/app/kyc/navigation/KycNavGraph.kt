/*
 * Builds the NavHost for the KYC flow on KycNavigator's controller, starting at Home unless
 * another route is passed. Each route is mapped to a route class, which is invoked with the
 * destination's scope and back-stack entry.
 */
package app.kyc.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import feature.kyc.detail.KycDetailViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun KycNavGraph(
    appState: KycNavigator,
    modifier: Modifier = Modifier,
    startRoute: KycRoute = KycRoute.Home,
) {
    // Created outside NavHost, so it isn't tied to the detail back-stack entry and keeps its state
    // when that entry is popped and recreated.
    val kycDetailViewModel: KycDetailViewModel = koinViewModel()
    NavHost(
        navController = appState.navController,
        startDestination = startRoute.route,
        modifier = modifier,
    ) {
        // One destination per KYC screen; the detail screen shares the view model created above.
        composable(KycRoute.Home.route) { KycHomeRoute(appState)(this, it) }
        composable(KycRoute.Declaration.route, KycRoute.Declaration.arguments) { KycStatusRoute(appState)(this, it) }
        composable(KycRoute.KycDetails.route, KycRoute.KycDetails.arguments) { KycDetailRoute(kycDetailViewModel, appState)(this, it) }
        composable(KycRoute.KycDocumentDetail.route) { KycDocumentRoute(appState)(this, it) }
        composable(KycRoute.Verification.route) { KycSupportRoute(appState)(this, it) }
    }
}
