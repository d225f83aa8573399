/*
 * Maps a rate-alert pairs response into preferences. On success the payload is saved as JSON; on
 * an invalid-token status the stored access token is cleared.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.rxjava3.functions.Function
import com.google.gson.Gson
import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.RateAlertPairsResponse
import ralrevik.application.ui.exchange.TradeManager

class RateAlertPairsMapper : Function<Any, Unit> {
    override fun apply(o: Any) {
        val rateAlertPairsServerResponse = o as  NewApiServerResponse<*>
        val responsecode = rateAlertPairsServerResponse.statusCode
        if (responsecode == ResponseCode.Success.value) {
            val tradeManager = TradeManager.getInstance()
            val rateAlertPairs: RateAlertPairsResponse? = rateAlertPairsServerResponse.data as RateAlertPairsResponse?
            val rateAlertPairsResponse: String? = Gson().toJson(rateAlertPairs)
            PreferenceStore.putString("rateAlertCoinTradePair", rateAlertPairsResponse)
        } else if (responsecode == ResponseCode.InvalidAuthToken.value) {
            // The token is set to an empty string, not removed. Any other status code leaves the
            // preferences unchanged.
            PreferenceStore.putString("accessToken", "")
        }
    }

    companion object {
        /**
         * Shared instance; the mapper keeps no state, so one object can serve every call.
         */
        val instance = RateAlertPairsMapper()
    }
}
