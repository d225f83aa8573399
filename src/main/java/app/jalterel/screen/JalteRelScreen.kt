package app.jalterel.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.ThemedContent
import app.jalterel.nav.QtNavHost
import app.jalterel.nav.TradeNavigator
import app.setup.AnalyticsPublisher
import app.setup.LocalAnalyticsPublisher
import jalterel.JalteRelViewModel
import ui2.UserConfig

/**
 * The instant-trade tab, in the app theme: provides analytics to every destination and hosts the quick-trade
 * graph (listing, trade, chart) on the navigator's controller.
 */
@Composable
fun JalteRelScreen(
    viewModel: JalteRelViewModel,
    appState: TradeNavigator,
    analyticsPublisher: AnalyticsPublisher,
    config: UserConfig
) {
    ThemedContent {
        CompositionLocalProvider(LocalAnalyticsPublisher provides analyticsPublisher) {
            QtNavHost(appState)
        }
    }
}
