package ralrevik.application.ui.compose

import androidx.compose.runtime.Composer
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
import app.theme.ThemeMode
import ui2.UserConfig

/**
 * Compose content of [NewAccountActivity]: the profile screen together with its
 * navigation, the status bar appearance and the startup effects.
 */
class NewAccountScreenContent(
    private val activity: NewAccountActivity,
    private val screenTitle: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.skipping holds, the body returns after
        // composer.skipToGroupEnd() without reading state or touching the status bar.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val analyticsManager = activity.analyticsPublisher.value as AnalyticsPublisher
        val navigator = activity.navigator

        // Profile navigator remembered for the navigation controller, recreated when an input changes.
        composer.startReplaceableGroup(161858660)
        val navController = r_2.b(arrayOf<q_2>(), composer)
        composer.startReplaceableGroup(-516378277)
        // This uses `or` rather than `||`, so all three J calls run on every pass, even after one
        // of them returns true.
        val navigatorChanged = composer.changed(analyticsManager) or composer.changed(navigator) or composer.changed(navController)
        var cachedNavigator = composer.rememberedValue()
        // A ProfileNavigator is built only when an input changed or x() returns the Composer.Empty
        // marker. Otherwise the stored one is reused, so both effects below receive the same
        // instance.
        if (navigatorChanged || cachedNavigator === Composer.Empty) {
            cachedNavigator = ProfileNavigator(navController, analyticsManager, navigator)
            composer.updateRememberedValue(cachedNavigator)
        }
        val navigator2 = cachedNavigator as ProfileNavigator
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        val state = q0.Z0_2.b(activity.accountViewModel.uiState, composer).value as NewAccountUiState
        val userConfig = q0.Z0_2.b(activity.accountViewModel.userConfig, composer).value as UserConfig

        // Status bar icon appearance for the selected theme.
        val appearance = when (state.themeMode) {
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
                SystemBarsAppearance.apply(controller, appearance)
            }
        }

        // Effect keyed by the screen title.
        composer.startReplaceableGroup(-714227780)
        val deeplinkChanged = composer.changed(screenTitle) or composer.changedInstance(activity) or composer.changed(navigator2)
        var deepLinkNavigator = composer.rememberedValue()
        if (deeplinkChanged || deepLinkNavigator === Composer.Empty) {
            deepLinkNavigator = NewAccountDeeplinkNavigator(screenTitle, activity, navigator2, null)
            composer.updateRememberedValue(deepLinkNavigator)
        }
        @Suppress("UNCHECKED_CAST")
        val deepLinkEffect = deepLinkNavigator as Function2<Any?, Any?, Any?>
        composer.endReplaceableGroup()
        N_2.d(screenTitle, deepLinkEffect, composer)

        // Startup effect, keyed by Unit so it runs once.
        composer.startReplaceableGroup(-714220630)
        val startupChanged = composer.changedInstance(activity) or composer.changed(navigator2)
        var startup = composer.rememberedValue()
        if (startupChanged || startup === Composer.Empty) {
            startup = NewAccountStartupEffect(activity, navigator2, null)
            composer.updateRememberedValue(startup)
        }
        @Suppress("UNCHECKED_CAST")
        val startupEffect = startup as Function2<Any?, Any?, Any?>
        composer.endReplaceableGroup()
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
