/*
 * Builds the root of the packs screen. It can reset the global crypto filter, creates one
 * animation holder, and wraps the navigation host in the chosen theme. It provides the user
 * configuration, the animation config and the analytics publisher, under both of its locals, so
 * every destination reached through AppNavHost can read them.
 */
package ve.packs.ui

import app.setup.AnalyticsPublisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import animation.rememberAnimationHolder
import com.ralrevik.cyravio.listing.CryptoConfig
import ui2.UserConfig
import navigation.AppNavHost
import app.navigation2.CryptoPackNavigator
import app.theme.ThemeMode
import app.theme.ThemedContent
import app.setup.LocalAnalyticsPublisher

object PacksScreen {

    @Composable
    fun renderContent(
        uiTheme: ThemeMode, appState: CryptoPackNavigator,
        analyticsPublisher: AnalyticsPublisher,
        userConfig: UserConfig? = UserConfig.DEFAULT,
        shouldRefreshFilter: Boolean
    ) {
        // Clears the filter kept on the shared CryptoConfig object, so no filter counts as
        // applied; this repeats on every recomposition while the flag stays true.
        if (shouldRefreshFilter == true) {
            CryptoConfig.isApplied = false
            CryptoConfig.selectedFilter = null
        }

        val animator = rememberAnimationHolder()

        ThemedContent(uiTheme) {
            CompositionLocalProvider(
                PackCompositionLocals.uiThemeLocal provides userConfig,
                PackCompositionLocals.analyticsLocal provides analyticsPublisher,
                LocalAnalyticsPublisher provides analyticsPublisher,
                LocalAnimConfigHolder.localAnimConfig provides LocalAnimConfig(allPackAnimator = animator)
            ) {
                AppNavHost(appState)
            }
        }
    }
}
