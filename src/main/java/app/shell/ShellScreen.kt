/*
 * Root composable that applies the chosen theme, shares the navigator's analytics publisher
 * through a composition local, and opens the KYC navigation graph at the given route.
 */
package app.shell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.kyc.navigation.KycNavGraph
import app.kyc.navigation.KycNavigator
import app.kyc.navigation.KycRoute
import app.setup.LocalAnalyticsPublisher
import app.theme.ThemeMode
import app.theme.ThemedContent

@Composable
fun ShellScreen(
    uiTheme: ThemeMode,
    appState: KycNavigator,
    startRoute: KycRoute,
) {
    ThemedContent(mode = uiTheme) {
        // Screens inside the graph read this publisher from LocalAnalyticsPublisher.current
        // instead of receiving it as a parameter.
        CompositionLocalProvider(
            LocalAnalyticsPublisher provides appState.analyticsPublisher
        ) {
            KycNavGraph(appState, startRoute = startRoute)
        }

    }

}
