/*
 * Processes the reply to a save-sending-address request. Once ResponseValidator accepts the
 * response and it carries a success return code, the callback sends an analytics event, merges the
 * returned contact fields into the whitelist store and notifies the AddressSaveListener. The
 * stored contact is looked up by the returned GUID and the contact's currency. If a match exists
 * it is updated; otherwise the passed-in contact object is filled and saved. The progress dialog,
 * if any, is dismissed after success handling, after failed validation and on error.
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
import ralrevik.application.data.remote.apimanager.responses.ReturnBitcoinAddress

class BitcoinAddressCallback(
    private val context: FragmentActivity,
    private val contact: ContactData,
    private val listener: AddressSaveListener,
    private val progressDialog: ProgressDialog?
) : ApiObserver<Any>() {

    override fun onSuccess(value: Any) {
        // The cast throws ClassCastException for any other payload type.
        val address: ReturnBitcoinAddress = value as ReturnBitcoinAddress

        if (ResponseValidator.validateApiResponse(context, address)) {
            if (address.returncode == ApiResultCode.Success.value) {
                AnalyticsManager.sendEvent(
                    RalreVikEvent(
                        AnalyticsProvider.CleverTapAnalytics.value,
                        "wallet-save-sending-address-api-initiate",
                        MapBuilder.build("coin", CoinManager.getInstance().selectedCoinSymbol)
                    )
                )

                    // Contacts without a currency code are treated as BTC
                    val virtualCurrencyCode: String? = contact.VirtualCurrencyCode
                    val currency: String =
                        if (virtualCurrencyCode.isNullOrEmpty()) "BTC" else virtualCurrencyCode

                    // The lookup key is the GUID returned by the server, not the one on the passed
                    // contact. For example, an empty VirtualCurrencyCode gives the currency "BTC"
                    // here.
                    val storedContact: ContactData? = AddressWhitelistManager.getContact(
                        address.contactGuid,
                        currency
                    )
                    // When no stored contact matches, the caller's contact object is mutated in
                    // place and saved as the new entry.
                    if (storedContact == null) {
                        // The same returned number fills both the mobile and E164 fields.
                        contact.mobileNumber = address.number
                        contact.E164Format = address.number
                        contact.GUID =address.contactGuid
                        contact.name = address.name
                        contact.Type = address.type.toInt()
                        contact.VirtualCurrencyCode = address.virtualCurrencyCode
                        contact.AddressWhiteListStatus = address.addressWhiteListStatus
                        contact.ExchangeName=address.exchangeName
                        contact.BeneName=address.beneName
                        AddressWhitelistManager.saveContact(contact)
                    } else {
                        // An existing entry keeps any fields not listed here; only these nine are
                        // overwritten from the response.
                        storedContact.mobileNumber = address.number
                        storedContact.E164Format = address.number
                        storedContact.GUID = address.contactGuid
                        storedContact.name = address.name
                        storedContact.Type =address.type.toInt()
                        storedContact.VirtualCurrencyCode = address.virtualCurrencyCode
                        storedContact.AddressWhiteListStatus = address.addressWhiteListStatus
                        storedContact.ExchangeName=address.exchangeName
                        storedContact.BeneName=address.beneName
                        AddressWhitelistManager.saveContact(storedContact)
                    }
                    // Within this callback the listener receives onAddressSaved even when an
                    // existing contact was updated; onAddressUpdated is not called here.
                    listener.onAddressSaved(address)
                }

        }

        // Dismissal sits outside both checks, so it runs whether or not the response was valid or
        // successful.
        progressDialog?.dismiss()
    }

    override fun onError(e: Throwable) {
        progressDialog?.dismiss()
    }

}
