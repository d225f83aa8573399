/*
 * Reacts to tab selection by changing the activity's currencyMode, redrawing the current ticker,
 * and posting the new mode on the default EventBus as a MotherCurrencySelection event. Nothing
 * happens while a trade book refresh is pending.
 */
package ralrevik.application.ui.exchange

import app.ui.TabSelector
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

class ExchangeSelectionListener(
    private val activity: CoinDetailActivity
) : TabSelector.OnTabSelectedListener {

    override fun onTabSelected(tabSelector: TabSelector) {
        if (!CoinDetailActivity.isTradeBookRefreshPending) {
            // Index 1 toggles the mode, turning 0 or 2 into 1 and turning 1 into 2; selecting any
            // other index sets the mode to 2.
            if (tabSelector.selectedIndex == 1) {
                if (activity.currencyMode == 2 || activity.currencyMode == 0) {
                    activity.currencyMode = 1
                    activity.showTicker(CoinDetailActivity.currentTicker)
                } else {
                    activity.currencyMode = 2
                    activity.showTicker(CoinDetailActivity.currentTicker)
                }
            } else {
                activity.currencyMode = 2
                activity.showTicker(CoinDetailActivity.currentTicker)
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(
                MessageEvent(
                    ApiEventType.MotherCurrencySelection.value,
                    activity.currencyMode
                )
            )
        }
    }
}
