/*
 * Holds three composable lambdas as single values: an error alert drawn inside an
 * AnimatedVisibilityScope, buy content filled from the shared AiCoinsPackHolder pack, and that
 * same content wrapped so it can read a CampaignManager. previewDialog does not rebuild the
 * content; it passes previewContent as the body of a CompositionLocalProvider, so
 * LocalCampaignManager is provided only along that path.
 */
package app.buysell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import app.banner.MessageType
import app.banner.showAlert
import app.synenia.AiCoinsPackHolder

/**
 * Each property is built once with the object, so callers get the same lambda instance every time;
 * previewContent writes the pack's basicInfo into quote on every composition, before
 * BuySellContent is called.
 */
internal object ComposableLambdas {

    /**
     * Error alert shown as the content of an AnimatedVisibility.
     */
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        showAlert(
            title = stringResource(R.string.txt_error),
            text = stringResource(R.string.txt_account_not_verified),
            MessageType.Error,
        )
    }

    /**
     * Buy content filled with sample data.
     */
    val previewContent: @Composable () -> Unit = {
        val screenState = rememberBuySellScreenState()
        val aiCoinsPack = AiCoinsPackHolder.aiCoinsPack
        screenState.quote.value = aiCoinsPack.basicInfo
        BuySellContent(
            state = screenState,
            isBuy = true,
            basicInfo = aiCoinsPack.basicInfo,
            fee = aiCoinsPack.fees,
            coins = aiCoinsPack.coins,
            onBalanceClick = {},
            showMarketValue = {},
        )
    }

    /**
     * [previewContent] with a [CampaignManager] provided.
     */
    val previewDialog: @Composable () -> Unit = {
        CompositionLocalProvider(LocalCampaignManager provides CampaignManager(false), previewContent)
    }
}
