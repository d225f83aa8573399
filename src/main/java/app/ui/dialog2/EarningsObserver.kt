/*
 * Turns the earnings response into the highest current yield for an EarningsDialog, stores it in
 * amount and refreshes the text. A non-success status shows the server's description in a snackbar
 * instead, and errors are ignored.
 */
package app.ui.dialog2

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import java.math.BigDecimal
import java.util.Collections
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings
import ralrevik.application.utils.Utils

class EarningsObserver( val dialog: EarningsDialog) : DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        response as NewApiServerResponse<*>

        if (response.statusCode == ResponseCode.Success.value) {
            AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "earning-list-api-success"))
            // Example: yields 1.5 and 3.25 give "3.25". BigDecimal.toString keeps the scale, so
            // 3.250 stays "3.250", and an empty list gives "0.0".
            val values = arrayListOf<BigDecimal>()
           (response.data as List<ReturnEarnings>).forEach { values.add(it.currentYield) }
            dialog.amount = if(values.size>0) Collections.max(values).toString() else "0.0"
            dialog.updateAmountText()
        } else {
            Utils.showDefaultSnackbar(
                response.statusDescription,
                true,
                dialog.context
            )
        }

    }

    /**
     * An error leaves amount and the shown text unchanged.
     */
    override fun onError(e: Throwable) {
    }

}
