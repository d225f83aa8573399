package ralrevik.application.ui.compose

import app.account.viewmodel.NewAccountDeeplinkNavigator
import app.account.viewmodel.NewAccountStartupEffect
import account.NewAccountUiState
import app.setup.AnalyticsPublisher
import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsetsController
import androidx.navigation.compose.r_2
import androidx.navigation.q_2
import insets.SystemBarsAppearance
import app.nav.graph.ProfileNavigator
import profile.ProfileScreen
import q0.N_2
import q0.Z0_2
import q0.l_2
import app.theme.ThemeMode
import ui2.UserConfig

/**
 * Compose content of [NewAccountActivity]: the profile screen together with its
 * navigation, the status bar appearance and the startup effects.
 */
class NewAccountScreenContent(
    private val activity: NewAccountActivity,
    private val screenTitle: String,
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.j() holds, the body returns after
        // composer.E() without reading state or touching the status bar.
        if ((changed and 3) == 2 && composer.j()) {
            composer.E()
            return
        }

        val analyticsManager = activity.analyticsPublisher.value as AnalyticsPublisher
        val navigator = activity.mainAppNavigator

        // Profile navigator remembered for the navigation controller, recreated when an input changes.
        composer.w(161858660)
        val navController = r_2.b(arrayOf<q_2>(), composer)
        composer.w(-516378277)
        // This uses `or` rather than `||`, so all three J calls run on every pass, even after one
        // of them returns true.
        val navigatorChanged = composer.J(analyticsManager) or composer.J(navigator) or composer.J(navController)
        var cachedNavigator = composer.x()
        // A ProfileNavigator is built only when an input changed or x() returns the l_2.a_2.a
        // marker. Otherwise the stored one is reused, so both effects below receive the same
        // instance.
        if (navigatorChanged || cachedNavigator === l_2.a_2.a) {
            cachedNavigator = ProfileNavigator(navController, analyticsManager, navigator)
            composer.q(cachedNavigator)
        }
        val navigator2 = cachedNavigator as ProfileNavigator
        composer.I()
        composer.I()

        val state = Z0_2.b(activity.accountViewModel.uiState, composer).value as NewAccountUiState
        val userConfig = Z0_2.b(activity.accountViewModel.userConfig, composer).value as UserConfig

        // Status bar icon appearance for the selected theme.
        val appearance = when (state.themeMode) {
            // 0 leaves the light-status-bars flag off, which gives light icons for the dark theme.
            ThemeMode.Dark -> 0
            ThemeMode.Light -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            ThemeMode.System -> {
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
                SystemBarsAppearance.apply(controller, appearance)
            }
        }

        // Effect keyed by the screen title.
        composer.w(-714227780)
        val deeplinkChanged = composer.J(screenTitle) or composer.z(activity) or composer.J(navigator2)
        var deepLinkNavigator = composer.x()
        if (deeplinkChanged || deepLinkNavigator === l_2.a_2.a) {
            deepLinkNavigator = NewAccountDeeplinkNavigator(screenTitle, activity, navigator2, null)
            composer.q(deepLinkNavigator)
        }
        @Suppress("UNCHECKED_CAST")
        val deepLinkEffect = deepLinkNavigator as Function2<Any?, Any?, Any?>
        composer.I()
        N_2.d(screenTitle, deepLinkEffect, composer)

        // Startup effect, keyed by Unit so it runs once.
        composer.w(-714220630)
        val startupChanged = composer.z(activity) or composer.J(navigator2)
        var startup = composer.x()
        if (startupChanged || startup === l_2.a_2.a) {
            startup = NewAccountStartupEffect(activity, navigator2, null)
            composer.q(startup)
        }
        @Suppress("UNCHECKED_CAST")
        val startupEffect = startup as Function2<Any?, Any?, Any?>
        composer.I()
        N_2.d(Unit, startupEffect, composer)

        // The theme passed here comes from activity.themeMode, while the status bar above follows
        // state.themeMode.
        ProfileScreen(
            null,
            navigator2,
            activity.themeMode.value as ThemeMode,
            state.isOnline,
            state.isBiometricEnabled,
            userConfig,
            activity.analyticsPublisher.value as AnalyticsPublisher,
            composer,
            0,
            1,
        )
    }
}
