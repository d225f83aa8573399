/*
 * Fetches rate alerts for the selected coin and exposes them as LiveData plus observable flags for
 * binding. refreshAlerts reads the current coin and the feature switch from app-wide singletons,
 * and only when enabled calls loadAlerts(true). loadAlerts sends an "initiated" analytics event,
 * runs the request on an IO thread and handles the result on the main thread. On success it sends
 * a "success" event and publishes the list. Otherwise it reports a message through the navigator.
 * Each subscription is tracked in disposables.
 */
package app.ratealert

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import apicalls.SingletonHolder
import app.dispatch.LogMessageBuilder
import app.ui.base.BaseViewModel
import text.StringUtils
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.UserAlertsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class RateAlertListViewModel : BaseViewModel<RateAlertListView>() {

    val alerts: MutableLiveData<List<AlertData>> =
        MutableLiveData<List<AlertData>>()
    val selectedCoin: MutableLiveData<Coin?> =
        MutableLiveData<Coin?>()
    // true when the user has no alerts
    val loading: ObservableField<Boolean> = ObservableField(false)
    /**
     * Becomes true only when loadAlerts is called with true, and is reset to false by every
     * success, failure or refreshAlerts call.
     */
    val requesting: ObservableField<Boolean> = ObservableField(false)
    val alertsEnabled: ObservableField<Boolean> = ObservableField(false)

    fun loadAlerts(isSwipe: Boolean) {
        if (isSwipe) {
            requesting.set(true)
        }
        val coinDetailMap: HashMap<String, Any?> =
            LogMessageBuilder.hashMapOf("coin", selectedCoin.value?.getCurrencySymbol())
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.getValue(),
                "rate-alert-api-initiated",
                coinDetailMap
            )
        )
        // The symbol is null when no coin is selected, and is passed to the API unchanged.
        val single = SingletonHolder.getInstance().rateAlertListApi(selectedCoin.value?.getCurrencySymbol())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DisposableSingleObserver<NewApiServerResponse<*>>() {
            // A failed call only clears requesting; alerts, loading and the navigator are left
            // untouched.
            override fun onError(e: Throwable) {
                requesting.set(false)
            }

            override fun onSuccess(response: NewApiServerResponse<*>) {
                // Only a success status code updates alerts and loading; any other code keeps the
                // previous list on screen.
                if (response.statusCode == ResponseCode.Success.value) {
                    val coinDetailMap: HashMap<String, Any?> =
                        LogMessageBuilder.hashMapOf("coin", selectedCoin.value?.getCurrencySymbol())
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.getValue(),
                            "rate-alert-api-success",
                            coinDetailMap
                        )
                    )
                    // On success the payload is expected to be a UserAlertsResponse; any other
                    // type fails this cast.
                    alerts.value = (response.data as UserAlertsResponse).alertList
                    // For example, an alertList of size 0 or a null list sets loading to true, and
                    // three alerts set it to false.
                    loading.set(
                        alerts.getValue()?.isEmpty() == true || alerts.getValue() == null
                    )
                } else {
                    // The server's description is preferred; an empty one falls back to the
                    // generic error string.
                    if (!StringUtils.isEmpty(response.statusDescription)) {
                        navigator?.onError(response.statusDescription)
                    } else {
                        navigator?.onError(
                            Ralrevik.getInstance()
                                .getString(R.string.general_error_message)
                        )
                    }
                }
                requesting.set(false)
            }
        }
        single.subscribe(observer)
        // Adding the observer to disposables lets the view model cancel the request it started.
        disposables.add(observer)
    }

    fun refreshAlerts() {
        selectedCoin.value = CoinManager.getInstance().selectedCoin
        // Cleared before the enabled check, so a disabled feature also leaves requesting false.
        requesting.set(false)
        val enabled: Boolean? = Ralrevik.getInstance().appComponent.isRateAlertEnabled()
        alertsEnabled.set(enabled)
        // Comparing with true treats a null switch value as disabled, so no request is made.
        if (alertsEnabled.get() == true) {
            loadAlerts(true)
        }
    }
}
