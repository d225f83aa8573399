/*
 * Runs one of several click actions chosen by an integer code fixed at construction, casting the
 * two untyped arguments to the types that action expects. A code paired with the wrong arguments
 * fails with a ClassCastException on the click, not at construction. Code 0 reads a stored string
 * and passes it to a callback. Codes 1 and 2 store a coin sort choice, refresh the screen that
 * shows it and dismiss a popup. Any other code switches a toggle off and reports false to a
 * callback.
 */
package kyc.ui

import org.greenrobot.eventbus.EventBus

import app.ui.ErrorSnackbar
import android.view.View
import android.widget.PopupWindow
import app.exchange.coinlist.TrendingFragment
import app.databinding.InstantTradeBinding2
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.C40Encoder
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment
import ralrevik.application.utils.showSnackbar
import ralrevik.application.views.VisibilityToggle

/*
   Shared click listener: handlerType selects the action to run and
   the two arguments carry the objects that action works on.
 */
class ClickHandler(
    private val handlerType: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : View.OnClickListener {

    /**
     * Dispatches only on handlerType; the clicked view itself is never read.
     */
    override fun onClick(view: View?) {
        when(handlerType) {
            0 -> {
                val k = firstArg as String
                val f = secondArg as ClassTypeWrapper
                // The first argument is used as the preference key, and the default given here is
                // returned when that key has no stored value.
                f.callback.invoke((PreferenceStore.getStringWithDefault(k, "").toString()))
            }
            1 -> {
                val t = firstArg as InstantTradeBinding2
                val ac = secondArg as PopupWindow
                val sortOption = InstantCoinsFragment.CoinSortingOption.Trending
                // The preference is written before the binding is updated and the event is posted,
                // so code reading the stored choice after the post sees the Trending order.
                PreferenceStore.putInt(sortOption.order, "prefInstantCoinsSortingChoice")
                t.setData(sortOption)
                EventBus.getDefault().post(MessageEvent(ApiEventType.InstantTradeSortUpdated.value))
                ac.dismiss()
            }
            2 -> {
                val t = firstArg as MainActivity
                val ac = secondArg as PopupWindow
                
                // Store the sort choice and update icons
                PreferenceStore.putInt(3, "prefCoinsSortingChoice")
                val trendingFragment = t.currentFragment
                if (trendingFragment != null) {
                    trendingFragment.resetSortColors()
                }
                t.resetSortState()
                t.updateJalteRelSortState()
                ac.dismiss()

                
                // The value just written is read back, so the favourites check below runs only if
                // the store returns the 3 stored above.
                val sortOption: Int? = PreferenceStore.getInt("prefCoinsSortingChoice")
                if (sortOption != null && sortOption == 3) {
                    val listFavCoins: ArrayList<Coin> = ArrayList()
                    // Collects the trending coins whose symbol is in the favourites collection;
                    // the list is only tested for emptiness, to warn that there is nothing to
                    // show.
                    for (coin in TrendingFragment.trendingCoins) {
                        if (C40Encoder.getInstance().getFavoriteCoins().contains(coin.getCurrencySymbol())) {
                            listFavCoins.add(coin)
                        }
                    }
                    if (listFavCoins.isEmpty()) {
                        showSnackbar(t, "No Coins Added As Favourites", "Add coins as favourites to view them here", ErrorSnackbar.ErrorLevel.WARNING)
                    }
                }
                
            }
            else -> {
                // This branch handles every code other than 0, 1 and 2.
                val t = firstArg as VisibilityToggle
                val f = secondArg as ((Boolean) -> Unit)
                t.setToggled(false)
                f(false)
            }
        }
    }

}
