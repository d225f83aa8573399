/*
 * Handles a tap on a portfolio coin by looking the coin up by currency name. If it is found, it
 * builds the newer-tokens dialog parameters and posts an action to show that dialog. If no coin
 * matches, nothing is posted.
 */
package app.portfolio.ui

import ralrevik.application.data.managers.CoinManager
import ralrevik.application.ui.main.ui.home.models.NewerTokensBottomDialogParams
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

/**
 * coroutine class for handle a click on coin (on portfolio coin list) for newer tokens
 * */

class ExpressListingClickCoroutine(private val item: PortfolioCoinItem, private val viewModel: PortfolioViewModel ) {
    suspend fun run() {
        // This is read before the lookup, but the !! below runs only after a coin is found; a null
        // symbol then throws.
        val s = CoinManager.getInstance().getFiatCurrencySymbol()

        CoinManager.getInstance().findCoin(item.coinCurrencyName)?.let{ coin ->
            val addressParams = NewerTokensBottomDialogParams(
                item.coinName,
                item.coinCurrencyName.trim(),
                item.coinImageUrl,
                coin,
                true,
                s!!)
            viewModel.postAction(PortfolioViewModel.PortfolioAction.ShowNewerTokensDialog(addressParams))
        }
    }
}
