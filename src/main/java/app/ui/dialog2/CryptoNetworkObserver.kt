/*
 * Receives one network response for a WarningDialog and dismisses that dialog in every outcome. On
 * success it dismisses silently, on any other status code it also shows the server's status
 * description in a snackbar, and on error it first logs the exception message.
 */
package app.ui.dialog2

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.utils.Utils

class CryptoNetworkObserver(val dialog: WarningDialog) : DisposableSingleObserver<Any>() {
    override fun onSuccess(response: Any) {
        // A response of any other type throws ClassCastException.
        response as NewApiServerResponse<*>
        if (response.statusCode == ResponseCode.Success.value) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
            Utils.showDefaultSnackbar(
                response.statusDescription,
                true,
                dialog.getContext()
            )
        }

    }

    override fun onError(e: Throwable) {
        dialog.dismiss()
        logging.Logger2.logError("CryptoNetworkDialog", e.message)
    }



}
