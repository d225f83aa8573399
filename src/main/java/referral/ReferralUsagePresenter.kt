/*
 * Loads referral usage data and passes successful responses to the navigator. It exposes isLoading
 * and isReferralEnabled as observable fields. fetchReferralUsage first checks the network, then
 * runs LogoutLocationReferralCall on the IO scheduler and handles the result on the main thread.
 * An inline observer clears the loading flag whether the call succeeds or fails.
 */
package referral

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import androidx.databinding.ObservableField
import apicalls.LogoutLocationReferralCall
import apicalls.SingletonHolder
import app.logging.ErrorReporter
import app.ui.base.BaseViewModel
import ralrevik.application.Ralrevik
import ralrevik.application.data.models.referral.ReferralUsage
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.utils.NetworkUtils

class ReferralUsagePresenter : BaseViewModel<ReferralUsageView>() {
    val isLoading = ObservableField(false)
    val isReferralEnabled = ObservableField(false)

    init {
        // Read once when the presenter is constructed, so later changes in the app component are
        // not reflected.
        isReferralEnabled.set(Ralrevik.getInstance().appComponent.isReferralEnabled())
    }

    fun fetchReferralUsage() {
        // Without a network the method shows the no-network state and returns before isLoading is
        // set, so no request is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            navigator?.showNoNetwork()
            return
        }
        try {
            isLoading.set(true)

            SingletonHolder.getInstance()
            val referralUsageCall = Single.fromCallable(LogoutLocationReferralCall(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = object : DisposableSingleObserver<NewApiServerResponse<ReferralUsage>>() {
                override fun onSuccess(response: NewApiServerResponse<ReferralUsage>) {
                    // A response whose status code is not success is dropped without notifying the
                    // navigator, and only the loading flag is cleared.
                    if (response.statusCode == ResponseCode.Success.value)
                        navigator?.onReferralUsageReceived(response)
                    isLoading.set(false)
                }

                override fun onError(e: Throwable) {
                    // The error text is the throwable's localized message, which may be null.
                    navigator?.onError(e.localizedMessage)
                    isLoading.set(false)
                }

            }
            referralUsageCall.subscribe(observer as io.reactivex.rxjava3.core.SingleObserver<Any?>)
            // Adding the observer to the disposables lets the pending call be disposed together
            // with the other subscriptions.
            disposables.add(observer)

        } catch (e: Exception) {
            // This catch only sees exceptions thrown while building or subscribing. Failures of
            // the call itself arrive in onError. Here the exception is reported as a non-fatal
            // feature crash.
            isLoading.set(false)
            ErrorReporter.setNonFatalFeatureCrashes(e, "b", "getReferralUsageCall")
        }
    }


}
