/*
 * Handles a tap on an earnings coin by checking session credentials, recording the matching coin
 * in shared singleton state, and opening the next screen. It writes to shared manager state before
 * starting an activity: the selected coin and favourite flag in CoinManager, and the current trade
 * pair, instant pair list and selected instant pair in TradeManager. If the coin has an instant
 * pair with OTC trading enabled, MainActivity opens on the instant tab with a market buy filled
 * in. Otherwise CoinDetailActivity opens. Both screens open with no transition animation.
 */
package app.earnings

import android.content.Intent
import app.ui.adapter.CoinEarningsAdapter
import ui2.OrderSide
import ui2.OrderType
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings
import ralrevik.application.ui.earnings.EarningsActivity
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair
import ralrevik.application.utils.Utils

class CoinClickHandler(
    val activity: EarningsActivity
) : CoinEarningsAdapter.OnCoinClickListener {

    override fun onCoinClick(earningsCoin: ReturnEarnings) {
        handleCoinClick(earningsCoin)
    }

    private fun handleCoinClick(earningsCoin: ReturnEarnings) {
        // Without session credentials only onUnauthorized is called, and no manager state changes.
        if (!Utils.hasSessionCredentials()) {
            activity.onUnauthorized()
            return
        }

        // If the coin list has not been loaded, the tap is ignored without any feedback.
        val coinArrayList = CoinManager.getInstance().coinList?.coinArrayList ?: return
        // Stays empty when no coin matches earningsCoin.symbol; if several coins share the symbol,
        // each is processed and the last match's selection wins.
        var coinCode: String? = ""

        coinArrayList
            .filter { it.currencySymbol == earningsCoin.symbol }
            .forEach { coin ->
                coinCode = coin.currencySymbol
                coin.isFavourite = CoinManager.isFavoriteCoin(coinCode)

                val tradePair = TradeManager.findTradePairByVolumeCurrency(coinCode)
                TradeManager.getInstance().currentTradePair = tradePair
                CoinManager.getInstance().setSelectedCoin(coin)
            }

        val tradeManager = TradeManager.getInstance()
        tradeManager.selectedInstantTradePair = null

        // Reuse the cached instant pairs when they already belong to this coin, otherwise rebuild them
        val filteredPairs: ArrayList<InstantTradePair>
        val tradePairList = tradeManager.instantTradePairList
        // The cache is judged only by its first element, compared case-insensitively, so cached
        // "btc" pairs are reused for coin "BTC".
        if (!tradePairList.isNullOrEmpty() &&
            tradePairList[0] != null &&
            tradePairList[0].tradeCurrency != null &&
            tradePairList[0].tradeCurrency.equals(coinCode, ignoreCase = true)
        ) {
            filteredPairs = tradePairList
        } else {
            // The old list is cleared in place and the new list is stored in the manager before it
            // is filled, so the manager and filteredPairs hold the same list.
            tradePairList?.clear()
            filteredPairs = ArrayList()
            tradeManager.instantTradePairList = filteredPairs

            val pairs = tradeManager.instantTradePairs
            for (i in pairs.indices) {
                if (pairs[i].tradeCurrency.equals(coinCode, ignoreCase = true)) {
                    filteredPairs.add(pairs[i])
                }
            }
        }

        // Select the first pair with OTC trading enabled, if any
        var otcPairFound = false
        if (filteredPairs.isNotEmpty()) {
            for (pair in filteredPairs) {
                // Only the first OTC-enabled pair in list order is chosen; if none is found,
                // selectedInstantTradePair keeps the null set above.
                if (pair.isOTCTradeEnabled) {
                    tradeManager.selectedInstantTradePair = pair
                    otcPairFound = true
                    break
                }
            }
        }

        if (otcPairFound) {
            // The matched coin's currencySymbol may be null, so an empty string is put in the
            // extra instead of null.
            if (coinCode == null) coinCode = ""
            val quoteCurrency: String = CoinManager.getInstance().getSelectedFiatCoin().currencySymbol
            val buySellType = OrderSide.Buy.value
            val orderType = OrderType.Market.value
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("intentMainActivitySelectTab", "mainActivityInstantTab")
            intent.putExtra("isBuySell", true)
            intent.putExtra("coinCode", coinCode)
            intent.putExtra("quoteCurrency", quoteCurrency)
            intent.putExtra("buySellType", buySellType)
            intent.putExtra("orderType", orderType)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        } else {
            // No extras are added on this path.
            val intent = Intent(activity, CoinDetailActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
