/*
 * Holds the state of the rate alert screen: observable flags and texts for data binding, live data
 * for the pairs and the chosen coin, and the alert being edited. refreshLtp fetches the selected
 * pair's last traded price on an io thread. Its reply, handled on the main thread, either fills
 * rateText or shows an error. The add, update and delete callbacks read selectedTradePair and
 * currentAlert from here and report through this model's navigator.
 */
package app.ratealert

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import apicalls.AccountStatusLtpCountryTask
import apicalls.SingletonHolder
import formatting.NumberFormatter
import app.prefs.PreferenceStore
import app.ui.base.BaseViewModel
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.data.remote.apimanager.responses.GetLTPResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.ui.exchange.models.TradePair
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class RateAlertViewModel : BaseViewModel<RateAlertView>() {
    val isDeleting: ObservableField<Boolean> = ObservableField(false)
    val isUpdating: ObservableField<Boolean> = ObservableField(false)
    val isLoading: ObservableField<Boolean> = ObservableField(false)
    val isSaving: ObservableField<Boolean> = ObservableField(false)
    val rateText: ObservableField<String> = ObservableField("")
    val ratePlaceholder: ObservableField<String> = ObservableField("")
    val tradePairs: MutableLiveData<List<TradePair>> = MutableLiveData<List<TradePair>>()
    val selectedTradePair: MutableLiveData<TradePair> = MutableLiveData<TradePair>()
    val selectedCoin: MutableLiveData<Coin> = MutableLiveData<Coin>()
    /**
     * The alert being edited. The delete callback reads its rate when the delete reply arrives.
     */
    var currentAlert: AlertData? = null
    /** The names the screen's binding reads: the pair shown, edit mode, whether another pair can be picked, a pair loading. */
    val pairName: ObservableField<String> = ObservableField("")
    /**
     * These getters return the same ObservableField objects as isUpdating, isDeleting and
     * isSaving. Setting a value under either name changes what both bindings observe.
     */
    val isUpdateMode: ObservableField<Boolean> get() = isUpdating
    val isPairSelectionEnabled: ObservableField<Boolean> get() = isDeleting
    val isPairLoading: ObservableField<Boolean> get() = isSaving
    /**
     * Last formatted price. It stays empty until a refreshLtp call succeeds.
     */
    var formattedLtp = ""
    
    fun refreshLtp() {
        isLoading.set(true)
        SingletonHolder.getInstance()
        // If no pair is selected, the task gets an empty pair name.
        val task = AccountStatusLtpCountryTask(selectedTradePair.value?.tradePairName ?: "", 2)
        // The task runs on an io thread, and the reply is delivered on the main thread so the
        // navigator calls below run on the UI thread.
        @Suppress("UNCHECKED_CAST")
        val single = (Single.fromCallable(task) as Single<NewApiServerResponse<*>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DisposableSingleObserver<NewApiServerResponse<*>>() {
            override fun onError(e: Throwable) {
                // A failure only clears isLoading; no message is shown.
                isLoading.set(false)
            }

            override fun onSuccess(newApiServerResponse: NewApiServerResponse<*>) {
                isLoading.set(false)
                if (newApiServerResponse.statusCode == ResponseCode.Success.value) {
                    val ltp = (newApiServerResponse.data as GetLTPResponse).ltp
                    // Decimal places come from the selected pair, or 0 if none is selected. For
                    // example, if formattedLtp is "25.10" and the display currency is "USDT",
                    // rateText becomes "25.10 USDT".
                    formattedLtp = NumberFormatter.format(ltp, selectedTradePair.value?.denominationCurrencyDisplayDecimalPlaces ?: 0, false)
                    val rateText = "$formattedLtp ${selectedTradePair.value?.tradeDenominationCurrencyDisplay}"
                    this@RateAlertViewModel.rateText.set(rateText)
                } else if (newApiServerResponse.statusCode == ApiResultCode.InvalidAuthToken.value) {
                    // Clears the stored access token, then calls refreshLtp again, which sets
                    // isLoading to true for the new request.
                    PreferenceStore.putString("accessToken", "")
                    refreshLtp()
                } else {
                    // Any status other than success or an invalid token is shown as an error with
                    // its description.
                    navigator?.onError(newApiServerResponse.statusDescription.orEmpty())
                }
            }
        }
        single.subscribe(observer)
        disposables.add(observer)
    }
}
