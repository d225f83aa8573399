/*
 * Routes the three taps a coin row can raise, branching on login and KYC state. A favourite tap
 * flips the coin's symbol in the stored favourites, updates the fragment's row and re-sorts, but
 * without session credentials it only shows a not-logged-in status sheet. An express tap opens a
 * coin sheet, guarded by the fragment's scrollState. A coin tap sets the selected coin and trade
 * pair, then opens the detail screen.
 */
package app.exchange.coinlist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import oe.LambdaDispatcher
import app.prefs.PreferenceStore
import app.setup.AnalyticsPublisher
import app.verification.sheet.VerificationBottomSheet
import app.portfolio.ui.KycState
import app.portfolio.ui.PortfolioStatusSheet
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.C40Encoder
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.utils.Utils

class CoinActionListener(
    val fragment: TrendingFragment
) : CoinListAdapter.CoinActionListener {

    override fun onFavouriteClicked(coin: Coin) {
        if (Utils.hasSessionCredentials()) {
            val appPrefs = PreferenceStore.appPrefs
            val favCoins = HashSet(appPrefs.getStringSet("pref_fav_coins", HashSet())!!)

            val symbol = coin.currencySymbol
            if (favCoins.contains(symbol)) {
                fragment.isTracking = true
                val sym = coin.currencySymbol
                sym?.let { TrendingFragment.setCoinFavourite(fragment, it, false) }
                C40Encoder.getInstance()
                // Removal re-reads the stored symbol set, edits a new HashSet copy rather than the
                // instance getStringSet returned, and writes that copy back with putStringSet.
                val set = HashSet(appPrefs
                    .getStringSet("pref_fav_coins", HashSet())!!)
                set.remove(symbol)
                PreferenceStore.editor.putStringSet("pref_fav_coins", set).apply()
            } else {
                fragment.isTracking = true
                val sym = coin.currencySymbol
                // Adding goes through C40Encoder.addFavoriteCoin instead of writing the set here,
                // and a null symbol adds nothing.
                sym?.let {
                    TrendingFragment.setCoinFavourite(fragment, it, true)
                    C40Encoder.getInstance()
                    C40Encoder.addFavoriteCoin(it)
                }
            }
            fragment.applySorting()
        } else {
            // Nothing is stored for a logged-out user, and the sheet learns the reason through its
            // userStatusType argument.
            val kycState = KycState.IsNotLoggedIn
            PortfolioStatusSheet().apply {
                arguments = Bundle().apply {
                    putInt("userStatusType", kycState.value)
                }
            }.show(fragment.getParentFragmentManager(), PortfolioStatusSheet::class.java.simpleName)
        }
    }

    override fun onExpressClicked(coin: Coin) {
        if (coin.isExpressListing) {
            // scrollState works as a one-second tap guard: 0 lets a tap through and sets it to 1,
            // and the delayed post on the main looper sets it back to 0. A second tap within 1000
            // ms finds 1 and is dropped.
            if (fragment.scrollState == 0) {
                fragment.scrollState = 1
                val coinName = coin.fullName.trim()
                val coinSymbol = coin.currencySymbol.trim()
                val coinImage = coin.iconSelectorNormal ?: ""
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { fragment.scrollState = 0 },
                    1000L
                )
                CoinBottomSheet.CoinBottomSheetFactory.newInstance(
                    coinName, coinSymbol, coinImage, coin, false, ""
                ).show(fragment.getChildFragmentManager(), "Custom Bottom Sheet")
            }
        }
    }

    override fun onCoinClicked(coin: Coin) {
        val kycCompleted = Ralrevik.getInstance().appComponent.isKycCompleted()
        // Logged-out users also reach the detail screen, and only a logged-in user without
        // completed KYC gets the verification sheet.
        if (kycCompleted || !Utils.hasSessionCredentials()) {
            val symbol = coin.currencySymbol
            coin.isFavourite = CoinManager.isFavoriteCoin(symbol)
            TradeManager.getInstance()
            val favCoins = TradeManager.findTradePairByVolumeCurrency(symbol)
            // When no trade pair matches the symbol, the current pair and selected coin stay as
            // they were and no event is published, but the detail screen still opens.
            if (favCoins != null) {
                TradeManager.getInstance().setCurrentTradePair(favCoins)
                CoinManager.getInstance()
                CoinManager.getInstance().setSelectedCoin(coin)
                fragment.appService
                    .publish("buy_sell_order_initiated") { LambdaDispatcher(favCoins, 19)(this) }
            }
            val editor = Intent(fragment.getActivity(), CoinDetailActivity::class.java)
            fragment.startActivity(editor)
            fragment.getActivity()?.overridePendingTransition(0, 0)
        } else {
            val listener = VerificationBottomSheet().apply {
                this.listener = fragment.actionListener
            }
            listener.show(fragment.getChildFragmentManager(), "kyc_status_sheet")
        }
    }
}
