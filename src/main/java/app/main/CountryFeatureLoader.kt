/*
 * Fetches the feature flags for the configured country, saves the first returned entry's flags as
 * booleans in PreferenceStore, passes the GST flag to the app component and then posts an EventBus
 * message. Nothing is saved or posted unless the status code equals ResponseCode.Success.
 */
package app.main

import app.prefs.PreferenceStore
import app.util2.RequestUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.country.CountryFeature
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ResponseCode

class CountryFeatureLoader {
    suspend fun load()
    {
        // A null result is replaced by the default error response, so the success check fails and
        // load returns without writing anything.
        val response =
            ApiManager.getInstance().getCountryFeatures(CountryManager.getInstance().getConfigHolder().countryCode) ?:
            RequestUtils.createDefaultErrorResponse()
        if (response.statusCode == ResponseCode.Success.value) {
            // Only element 0 of the list is read, so the list must hold at least one entry. Each
            // flag overwrites the value already stored under its key.
            PreferenceStore.putBoolean("PREF_IS_EARN_ALLOW", (response.data as List<CountryFeature>)[0].isEarningAllowed)
            PreferenceStore.putBoolean("PREF_IS_LEND_ALLOW", (response.data as List<CountryFeature>)[0].isLendingAllowed)
            PreferenceStore.putBoolean("PREF_IS_EXCHANGE_ALLOW", (response.data as List<CountryFeature>)[0].isExchangeAllowed)
            PreferenceStore.putBoolean("PREF_IS_REFERRAL_ALLOW", (response.data as List<CountryFeature>)[0].isReferralAllowed)
            PreferenceStore.putBoolean("PREF_IS_ADD_UPI_ALLOW", (response.data as List<CountryFeature>)[0].isAddUPIAllowed)
            PreferenceStore.putBoolean("PREF_IS_TAX_NODE_SUPPORT", (response.data as List<CountryFeature>)[0].isBeldeNorSupport)
            PreferenceStore.putBoolean("PREF_IS_BERAVE_REWARD_ALLOW", (response.data as List<CountryFeature>)[0].isBraveRewardAllowed)
            PreferenceStore.putBoolean("PREF_IS_CRYPTO_PACK_ALLOW", (response.data as List<CountryFeature>)[0].isCryptoPackSupport)
            PreferenceStore.putBoolean("PREF_IS_GST_ALLOW", (response.data as List<CountryFeature>)[0].isGSTEnabled)
            val appComponent = Ralrevik.getInstance().appComponent
            val gstEnabled = (response.data as List<CountryFeature>)[0].isGSTEnabled
            // This runs on IO in the component's scope and load does not wait for it, so the event
            // below can be posted before setGstEnabled has run.
            appComponent.scope.launch(Dispatchers.IO) {
                appComponent.setGstEnabled(gstEnabled)
            }
            // All the preferences are written before this post, so subscribers read the new flags.
            EventBus.getDefault().post(MessageEvent(ApiEventType.EventCallCountryAPISuccessFeature.value, "EVENT_CALL_COUNTRY_FEATURE"))
        }
    }
}
