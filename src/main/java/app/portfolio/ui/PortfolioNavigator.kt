package app.portfolio.ui

import android.content.Context
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity

/** Screens the portfolio's quick actions open (written from its caller, PortfolioCallback). */
object PortfolioNavigator {
    fun openSend(context: Context) {
        WalletActivity.Navigator.openSendReceive(context, AddressSource.SendAddress.value, "")
    }

    fun openReceive(context: Context) {
        WalletActivity.Navigator.openSendReceive(context, AddressSource.ReceiveAddress.value, "")
    }

    /** The instant tab's buy form, with no coin picked. */
    fun openBuy(context: Context) {
        Navigator.openQuickBuySellScreen(context, null, true)
    }

    /** The home's first tab, the exchange. */
    fun openTrade(activity: MainActivity) {
        activity.showInitialTab(null)
    }
}
