/*
 * Handles a multi-currency balance response and dismisses an optional progress dialog on both
 * success and error. Balances are stored and the event is posted only when the response passes
 * validation, has the success status code and carries data.
 */
package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.auth2.ResponseValidator
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Common callback for the multi-currency wallet balance response: stores the balances
 * and posts the response on the event bus.
 */

class MultipleBalanceCallback(private val context: FragmentActivity?, private val showProgress: Boolean, private val progressDialog: ProgressDialog?) : DisposableSingleObserver<Any>() {
    /**
     * An error only closes the dialog and is not logged or reported.
     */
    override fun onError(e: Throwable) {
        if (showProgress) {
            progressDialog?.dismiss()
        }
    }

    override fun onSuccess(o: Any) {
        val response = o as NewApiServerResponse<*>
        // The three checks nest, so failing any one of them skips storing the balances and posting
        // the event.
        if (ResponseValidator.validateResponse(context, response)) {
            if (response.statusCode == ResponseCode.Success.value) {
                if (ApiManager2.hasResponseData(response)) {
                    // The payload is cast to a list of Balance without checking its element type.
                    val data = response.data as List<Balance>?
                    BalanceManager.getInstance().setBalances(data)
                    EventBus.getDefault().post(MessageEvent(ApiEventType.MultipleCurrencyBalanceResponse.value, response))
                }
            }
        }
        // The dialog is dismissed whatever the outcome of the checks, but only when showProgress
        // was requested.
        if (showProgress) {
            progressDialog?.dismiss()
        }
    }
}
