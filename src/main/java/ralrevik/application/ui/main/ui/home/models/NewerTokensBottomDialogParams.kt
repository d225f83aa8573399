/*
 * Groups a coin with its name, symbol, image, currency and an origin flag into one immutable
 * value.
 */
package ralrevik.application.ui.main.ui.home.models

import ralrevik.application.data.models.wallet.Coin

data class NewerTokensBottomDialogParams(
    val coinName: String,
    val coinSymbol: String,
    val coinImage: String,
    val coin: Coin,
    val isFromInstantCoin: Boolean,
    val currency: String
)
