package ralrevik.application.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.kyc.navigation.KycRoute
import app.kyc.navigation.KycNavigator
import app.shell.ShellScreen

/**
 * Content of [KycMainActivity]: builds the KYC navigator over its own
 * nav controller, handles [pair] once per value and shows the KYC
 * [ShellScreen] in the activity's current theme.
 */
class KycMainContent(
    val activity: KycMainActivity,
    val pair: String?,
    val navigator: KycRoute,
) {

    @Composable
    operator fun invoke() {
        val pA = activity.analyticsManager
        val ontNav = activity.navigator
        val navController = rememberNavController()
        // Keyed on analytics, app navigator and nav controller, so recomposition reuses one
        // KycNavigator until one of them changes.
        val nav = remember(pA, ontNav, navController) {
            KycNavigator(
                navController = navController,
                analyticsPublisher = pA,
                kycAppNavigator = ontNav
            )
        }
        // Runs on first composition and again only when pair changes. A new nav alone does not
        // re-run it.
        LaunchedEffect(pair) {
            activity.handleDeeplink(pair, nav)
        }
        // Reading navState.value here makes theme changes recompose the shell.
        ShellScreen(
            activity.navState.value,
            nav,
            navigator
        )
    }
}
