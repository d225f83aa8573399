/*
 * Handles the receive-address-list reply. When the response is valid with a success code, or
 * carries the XpressCoinList code, its contacts are saved to the whitelist store. The response is
 * then posted on the default EventBus as a ReceiveAddressListResponse event. The progress dialog
 * is dismissed after either outcome.
 */
package ralrevik.application.data.remote.apimanager

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import app.auth2.AddressWhitelistManager
import app.auth2.ResponseValidator
import observers.ApiObserver
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.responses.ReturnReceiveAddressList

class ReceiveAddressListCallback(
    private val context: FragmentActivity,
    private val progressDialog: ProgressDialog?
) : ApiObserver<Any>() {

    private val dismissDialog = true

    override fun onSuccess(value: Any) {
        val response: ReturnReceiveAddressList = value as ReturnReceiveAddressList

        // Validation is grouped only with the success check, so the XpressCoinList code passes
        // even when ResponseValidator rejects the response. The validator is still called first in
        // every case.
        if ((ResponseValidator.validateApiResponse(context, response) && response.returncode == ApiResultCode.Success.value) ||
            response.returncode == ApiResultCode.XpressCoinList.value) {

            // Save new contacts
            AddressWhitelistManager.saveContacts(response.contacts)

            val event = MessageEvent(
                ApiEventType.ReceiveAddressListResponse.value,
                response
            )
            // Subscribers receive the whole response object, not just the saved contacts.
            EventBus.getDefault().post(event)
        }

        if (dismissDialog) {
            progressDialog?.dismiss()
        }

    }

    override fun onError(e: Throwable) {
        if (dismissDialog) {
            progressDialog?.dismiss()
        }
    }
}
