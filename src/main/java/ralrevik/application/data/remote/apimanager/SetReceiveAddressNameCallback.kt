/*
 * Processes the reply to a receive-address label request. If ResponseValidator accepts it and the
 * return code is success, the callback sends an analytics event, writes the returned contact
 * fields into the whitelist store and calls onAddressSaved on the listener. The stored contact is
 * found by the returned GUID and the contact's currency, defaulting to BTC. A match is updated in
 * place; otherwise the caller's contact object is filled and saved. The progress dialog is
 * dismissed after any outcome.
 */
package ralrevik.application.data.remote.apimanager

import util.MapBuilder
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.auth2.AddressWhitelistManager
import app.auth2.ResponseValidator
import observers.ApiObserver
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.responses.ReturnSetReceiveAddressName

class SetReceiveAddressNameCallback(
    private val context: FragmentActivity,
    private val contact: ContactData,
    private val listener: AddressSaveListener,
    private val progressDialog: ProgressDialog?
) : ApiObserver<Any>() {

    override fun onSuccess(value: Any) {
        // The cast throws ClassCastException for any other payload type.
        val response: ReturnSetReceiveAddressName = value as ReturnSetReceiveAddressName

        if (ResponseValidator.validateApiResponse(context, response)) {
            if (response.returncode == ApiResultCode.Success.value) {
                if (response.returncode == ApiResultCode.Success.value) {
                    AnalyticsManager.sendEvent(
                        RalreVikEvent(
                            AnalyticsProvider.CleverTapAnalytics.value,
                            "wallet-set-address-label-api-success",
                            MapBuilder.build(
                                "coin",
                                CoinManager.getInstance().selectedCoinSymbol
                            )
                        )
                    )
                    // Contacts without a currency code are treated as BTC
                    val virtualCurrencyCode: String? = contact.VirtualCurrencyCode
                    val currency: String =
                        if (virtualCurrencyCode.isNullOrEmpty()) "BTC" else virtualCurrencyCode

                    // A contact whose VirtualCurrencyCode is null or "" is looked up as "BTC"; a
                    // code such as "ETH" is used unchanged. The GUID comes from the response, not
                    // from the passed contact.
                    val storedContact: ContactData? = AddressWhitelistManager.getContact(
                        response.contactGuid,
                        currency
                    )
                    // Only six fields are copied here. Whitelist status, exchange name and
                    // beneficiary name keep their current values, unlike in the sending-address
                    // callback.
                    if (storedContact == null) {
                        contact.mobileNumber = response.number
                        contact.GUID = response.contactGuid
                        contact.name = response.name
                        contact.Type = response.type.toInt()
                        // E164Format takes the same returned number as mobileNumber.
                        contact.E164Format = response.number
                        contact.VirtualCurrencyCode = response.virtualCurrencyCode
                        AddressWhitelistManager.saveContact(contact)
                    } else {
                        storedContact.mobileNumber = response.number
                        storedContact.GUID = response.contactGuid
                        storedContact.name = response.name
                        storedContact.Type = response.type.toInt()
                        storedContact.E164Format = response.number
                        storedContact.VirtualCurrencyCode = response.virtualCurrencyCode
                        AddressWhitelistManager.saveContact(storedContact)
                    }
                }
                // The listener receives the response itself, and only when validation and the
                // success code both hold. onAddressUpdated is not called here.
                listener.onAddressSaved(response)
            }
        }

        // Dismissal runs whether validation passed or failed.
        progressDialog?.dismiss()
    }

    override fun onError(e: Throwable) {
        progressDialog?.dismiss()
    }
}
