/*
 * Handles a tap on a trade book row by opening the trade card on the owning CoinDetailActivity, or
 * by reporting a restriction when trading is not allowed. It also records the tapped price for
 * analytics. The entry, side and listener are read from the adapter at click time.
 */
package app.exchange.ui

import android.view.View
import app.exchange.myorders.TradeBookFragment
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.utils.Utils

/**
 * Click listener for an entry of the trade book
 */
class TradeBookClickListener(val adapter: TradeBookAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        // Nothing happens without a listener. The listener must be a TradeBookFragment attached to
        // a CoinDetailActivity, or the casts throw. Buy rows open the card with 0 and sell rows
        // with 1.
        if (adapter.listener != null) {
            when {
                adapter.isBuy -> {
                    val tradeBook = adapter.tradeBooks[position]
                    val fragment = adapter.listener as TradeBookFragment
                    if (!Utils.isTradeAllowed()) {
                        fragment.restrictionHandler?.onRestricted()
                    } else {
                        (fragment.activity as CoinDetailActivity).openTradeCard(tradeBook, 0)
                    }
                    // The click is tracked whether or not trading is allowed. stripTrailingZeros
                    // turns a price of 1.2500 into "1.25".
                    AnalyticsManager.trackTradeBookPriceClick(TradeManager.getInstance().currentTradePair.tradePairName,
                            "buy", tradeBook.price.stripTrailingZeros().toPlainString())
                }
                else -> {
                    val tradeBook = adapter.tradeBooks[position]
                    val fragment = adapter.listener as TradeBookFragment
                    if (!Utils.isTradeAllowed()) {
                        fragment.restrictionHandler?.onRestricted()
                    } else {
                        (fragment.activity as CoinDetailActivity).openTradeCard(tradeBook, 1)
                    }
                    AnalyticsManager.trackTradeBookPriceClick(TradeManager.getInstance().currentTradePair.tradePairName,
                            "sell", tradeBook.price.stripTrailingZeros().toPlainString())
                }
            }
        }
    }
}
