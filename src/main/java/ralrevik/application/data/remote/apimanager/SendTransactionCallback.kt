/*
 * Routes the send-transaction reply by status code to the PIN screen. An OTP request or an invalid
 * PIN goes to handleAskOtpResponse. A validated success that carries data resets the password
 * attempt count and goes to handleForgetPinResponse. An invalid-fee code triggers a wallet address
 * fetch. The view is cast to PinFragment at each use, so it must be one. Analytics events are sent
 * and the progress dialog is dismissed before routing, and each dismissal is guarded by isShowing.
 */
package ralrevik.application.data.remote.apimanager

import util.MapBuilder
import android.app.ProgressDialog
import app.auth2.ResponseValidator
import logging.ErrorLogger
import observers.ApiObserver
import app.prefs.PreferenceStore
import app.ui.base.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.fees.PinFragment
import app.crypto.AppUtils
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class SendTransactionCallback(
    private val progressDialog: ProgressDialog,
    private val view: SendTransactionView,
    private val context: BaseActivity,
    private val transaction: CompositeDisposable
) : ApiObserver<Any>() {

    override fun onSuccess(value: Any) {
        // This cast sits outside the try below, so a wrong payload type propagates out of
        // onSuccess instead of being caught.
        val response = value as NewApiServerResponse<*>
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-send-transaction-api-success",
                MapBuilder.build("coin", CoinManager.getInstance().selectedCoinSymbol)
            )
        )
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "wallet-send-transaction-api-success",
                MapBuilder.build("coin", CoinManager.getInstance().selectedCoinSymbol)
            )
        )

        try {
            if (response.statusCode
                == ApiResultCode.AskOTP.value
            ) {
                (view as PinFragment).handleAskOtpResponse(response)
            } else if (response.statusCode == ApiResultCode.InvalidPin.value) {
                // When the count is at most 3, the stored value is 3 minus the incremented count.
                // For example, a count of 0 becomes 1 and "2" is stored.
                var wrongPin = AppUtils.getPasswordAttemptCount()

                if (wrongPin <= 3) {
                    PreferenceStore.putString(
                        "prefPasswordAttemptCount",
                        (3 - (++wrongPin)).toString()
                    )
                }
                (view as PinFragment).handleAskOtpResponse(response)
            } else {

                // The invalid-fee code is checked only when ResponseValidator rejects the
                // response.
                if (ResponseValidator.validateResponse(context, response)) {
                    if (response.data != null && response.statusCode == ResponseCode.Success.value) {
                        AppUtils.resetPasswordAttemptCount()
                        (view as PinFragment).handleForgetPinResponse(response)
                    }
                } else if (response.statusCode == ApiResultCode.InvalidTransactionFeesInsatoshi.value) {
                    // Reuses the transaction's CompositeDisposable for the follow-up fetch,
                    // passing null as the third argument.
                    ApiManager2.fetchWalletAddress(transaction, context, null)
                }
            }
        } catch (ex: IllegalArgumentException) {
            // An IllegalArgumentException is swallowed without logging, while other exceptions are
            // logged. In both cases finally still runs.
            return
        } catch (ex: Exception) {
            ErrorLogger.logException(ex, "SEND_TRANSACTION", "onPostExecute")
        } finally {
            // The isShowing guard skips the dismiss when the dialog was already closed before
            // routing.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun onError(e: Throwable) {
        ErrorLogger.logError("SEND_TRANSACTION", "onPostExecute", e)
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

}
