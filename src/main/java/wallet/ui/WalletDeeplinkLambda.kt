/*
 * Bridges a WalletActivity into Compose. When invoked, it reads the activity's config state,
 * navigation state, data provider and deeplink, then renders WalletApp inside the themed content
 * wrapper.
 */
package wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.log.Logger2
import app.theme.ThemeDefaults
import wallet.master.WalletApp
import ralrevik.application.ui.main.ui.wallet.WalletActivity

internal class WalletDeeplinkLambda(
    private val activity: WalletActivity,
) {

    @Composable
    operator fun invoke() {
        // collectAsState makes this composable recompose whenever configState emits, so WalletApp
        // always gets the latest config.
        val userConfig = activity.walletViewModel.configState.collectAsState().value
        Logger2.d("Deeplink: " + activity.deeplink)
        ThemeDefaults.ThemedContent {
            WalletApp(
                activity.navState.value,
                activity,
                activity.dataProvider,
                userConfig,
                activity.deeplink.orEmpty()
            )
        }
    }
}
