package ralrevik.application.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.account.viewmodel.NewAccountDeeplinkNavigator
import app.account.viewmodel.NewAccountStartupEffect
import app.setup.AnalyticsPublisher
import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsetsController
import app.nav.graph.ProfileNavigator
import profile.ProfileScreen
import app.theme.ThemeMode

/**
 * Compose content of [NewAccountActivity]: the profile screen together with its
 * navigation, the status bar appearance and the startup effects.
 */
class NewAccountScreenContent(
    private val activity: NewAccountActivity,
    private val analyticsManager: AnalyticsPublisher,
    private val screenTitle: String?,
) {

    @Composable
    operator fun invoke() {
        val navigator = activity.navigator

        // Profile navigator remembered for the navigation controller, recreated when an input changes.
        // Both effects below receive the same instance.
        val navController = rememberNavController()
        val profileNavigator = remember(analyticsManager, navigator, navController) {
            ProfileNavigator(navController, analyticsManager, navigator)
        }

        val state = activity.getAccountViewModel().themeState.collectAsState().value
        val userConfig = activity.getAccountViewModel().configState.collectAsState().value

        // Status bar icon appearance for the selected theme.
        val appearance = when (state.uiTheme) {
            // 0 leaves the light-status-bars flag off, which gives light icons for the dark theme.
            ThemeMode.DarkMode -> 0
            ThemeMode.LightMode -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            ThemeMode.SystemMode -> {
                val configuration = activity.resources.configuration
                // A null configuration falls back to the light appearance.
                if (configuration != null &&
                    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) {
                    0
                } else {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                }
            }
        }

        // WindowInsetsController exists only from API 30. Below that, the appearance is computed
        // but never applied, and a null window or controller also skips it.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.window?.decorView?.windowInsetsController?.let { controller ->
                controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        }

        // Effect keyed by the screen title.
        LaunchedEffect(screenTitle) { NewAccountDeeplinkNavigator(screenTitle, activity, profileNavigator)(this) }

        // Startup effect, keyed by Unit so it runs once.
        LaunchedEffect(Unit) { NewAccountStartupEffect(activity, profileNavigator)(this) }

        // The theme passed here comes from the activity's navState, while the status bar above
        // follows state.uiTheme.
        ProfileScreen(
            state = profileNavigator,
            uiTheme = activity.navState.value,
            isOnline = state.isOnline,
            isBiometricEnabled = state.isBiometricEnabled,
            userConfig = userConfig,
            analyticsPublisher = analyticsManager,
        )
    }
}
