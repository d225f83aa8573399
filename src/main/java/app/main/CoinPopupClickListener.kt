/*
 * Handles a tap on a currency row in a popup: the tapped coin becomes the selected fiat coin, its
 * white icon replaces the toolbar image, an event carrying the coin is posted, and the popup
 * closes.
 */
package app.main

import android.view.View
import android.widget.PopupWindow
import bindings.ItemCurrencyBinding
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.main.MainActivity

class CoinPopupClickListener(
    val itemBinding: ItemCurrencyBinding,
    val activity: MainActivity,
    val coins: ArrayList<Coin>,
    val popUp: PopupWindow,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // The row tag holds the coin's index in coins as text; a non-numeric tag throws.
        val coinPosition = itemBinding.layoutCurrency.tag.toString().toInt()
        // A fixed drawable is shown at once; Glide replaces it when the coin's icon finishes
        // loading, circle-cropped and sized after layout.
        activity.homeBinding.toolbar.imgFiat.setImageResource(2131231334)
        Glide.with(activity)
            .load(coins[coinPosition].iconV3White)
            .circleCrop()
            .into(activity.homeBinding.toolbar.imgFiat)
            .waitForLayout()
        val coinManager = CoinManager.getInstance()
        coinManager.setSelectedFiatCoin(coins[coinPosition])
        // Subscribers receive the same coin object that was just stored in the manager.
        EventBus.getDefault().post(MessageEvent(ApiEventType.FiatCoinTrendingChange.value, coins[coinPosition]))
        popUp.dismiss()
    }
}
