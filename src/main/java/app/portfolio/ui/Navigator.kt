package app.portfolio.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.lend.LendActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair
import ui2.OrderSide
import ui2.OrderType

/** Screens the coin detail sheet opens. */
object Navigator {
    /** The main screen's instant tab, set up to buy or sell the pair at market price. */
    fun openQuickBuySellScreen(context: Context, tradePair: InstantTradePair?, isBuy: Boolean) {
        TradeManager.getInstance().selectedInstantTradePair = tradePair
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            putExtra("intentMainActivitySelectTab", "mainActivityInstantTab")
            putExtra("isBuySell", true)
            putExtra("coinCode", tradePair?.tradeCurrency.orEmpty())
            putExtra("quoteCurrency", tradePair?.quoteCurrency.orEmpty())
            putExtra("buySellType", if (isBuy) OrderSide.Buy.value else OrderSide.Sell.value)
            putExtra("orderType", OrderType.Market.value)
        })
    }

    /** The exchange screen for the exchange pair named like the instant pair. */
    fun openExchangeScreen(context: Context, isBuy: Boolean, tradePair: InstantTradePair?) {
        openExchangeScreen(context, TradeManager.getInstance().getTradePairs().find { it.tradePairName == tradePair?.tradePairName }, isBuy)
    }

    /** The exchange screen on [tradePair], with the buy (0) or sell (1) order form open. */
    fun openExchangeScreen(context: Context, tradePair: TradePair?, isBuy: Boolean) {
        if (tradePair != null) TradeManager.getInstance().setCurrentTradePair(tradePair)
        context.startActivity(Intent(context, CoinDetailActivity::class.java).putExtra("TRADE_MODE", if (isBuy) 0 else 1))
    }

    fun openLendingScreen(context: Context) {
        context.startActivity(Intent(context, LendActivity::class.java))
    }

    /** The express listing "read more" info. No such screen stands in the tree yet, so nothing opens. */
    fun openExpressListingInfo(context: Context) {
    }

    /** The locked balance explanation for [coin]. */
    fun openLockedBalanceInfo(context: Context, coin: PortfolioCoinItem?) {
        val activity = context as? FragmentActivity ?: return
        LockedBalanceSheet().apply { arguments = Bundle().apply { putParcelable("coin", coin) } }
            .show(activity.supportFragmentManager, "LockedBalanceSheet")
    }
}
