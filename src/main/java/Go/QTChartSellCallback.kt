/*
 * Mode 0 ignores its argument and routes each event from the view model's flow to
 * FavouritesUpdateCallback mode 1; other modes expect an EventPayload and fill it from the
 * screen's trade pair.
 */
package Go

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.setup.EventPayload
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity

/**
 * Mode 0 subscribes the screen to favourite update results; any other mode fills in the sell event.
 */
class QTChartSellCallback(
    private val activity: QTChartScreenActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The LiveData observer is bound to the activity's lifecycle, so it stops
                // receiving once the activity is destroyed.
                activity.viewModel.eventFlow.asLiveData().observe(
                    activity,
                    Observer(FavouritesUpdateCallback(activity, 1))
                )
            }
            else -> {
                val eventPayload = value as EventPayload
                eventPayload.addField("sell", "type")
                // A missing trade pair leaves the coin and currency fields as empty strings.
                eventPayload.addField(activity.tradePair?.tradeCurrency ?: "", "coin_name")
                eventPayload.addField("quick_trade", "platform")
                eventPayload.addField(activity.tradePair?.quoteCurrency ?: "", "currency")
                eventPayload.allPlatforms = false
                eventPayload.ga4Enabled = true
                eventPayload.moEngageEnabled = false
            }
        }
    }
}
