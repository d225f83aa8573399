/*
 * Entry composable for the profile flow. It publishes an analytics publisher and a ProfileConfig
 * built from its arguments as composition locals, then applies the chosen theme and hands
 * navigation to NavHost. NavHost starts at profileData, which defaults to the home route.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.setup.LocalAnalyticsPublisher
import app.nav.graph.ProfileNavigator
import app.nav.graph.ProfileRoute
import app.nav.graph.NavHost
import app.setup.AnalyticsPublisher
import app.theme.ThemeMode
import app.theme.ThemedContent
import ui2.UserConfig

@Composable
fun ProfileScreen(
    profileData: ProfileRoute = ProfileRoute.Home,
    state: ProfileNavigator,
    uiTheme: ThemeMode,
    isOnline: Boolean,
    isBiometricEnabled: Boolean,
    userConfig: UserConfig = UserConfig.DEFAULT,
    analyticsPublisher: AnalyticsPublisher
) {
    // The locals must wrap NavHost, so that every profile destination can read ProfileLocal
    // instead of hitting its missing-provider error.
    CompositionLocalProvider(
        LocalAnalyticsPublisher provides analyticsPublisher,
        ProfileLocal provides ProfileConfig(
            userConfig = userConfig,
            uiTheme = uiTheme,
            isOnline = isOnline,
            isBiometricEnabled = isBiometricEnabled
        )
    ) {
        // The theme is applied inside the providers, so themed content and navigation share both
        // locals.
        ThemedContent(uiTheme) {
            NavHost(
                state = state,
                rootRoute = profileData
            )
        }
    }
}
