package ui.sendaddress

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AddressSaveListener
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiResponse
import app.ui.base.BaseFragment
import ralrevik.application.ui.activity.ScannerActivity

/**
 * The screen where the user enters the address to send to: it keeps the address typed, pasted or
 * scanned, the recently used addresses and the addresses loaded for the coin.
 */
class SendAddressFragment : BaseFragment(), AddressSaveListener {
    val recentAddresses = ArrayList<String>()
    val addresses = ArrayList<String>()
    var address: String = ""
    /** Holds the address (etAddress) and tag (etTag) fields. */
    var binding: app.databinding.RefreshListBaseBinding? = null
    private val disposables = CompositeDisposable()

    /** The coin being sent: the selected coin. */
    val coin: Coin?
        get() = CoinManager.getInstance().selectedCoin

    /** A coin with extra info (a tag or memo) needs it besides the address. */
    val isTagRequired: Boolean
        get() = coin?.isExtraInfoRequired == true

    val hostActivity: FragmentActivity?
        get() = activity

    /** The address is filled, and the tag too when the coin needs one. */
    fun isFormValid(): Boolean {
        val addressText = binding?.etAddress?.text?.toString().orEmpty().trim()
        val tagText = binding?.etTag?.text?.toString().orEmpty().trim()
        return addressText.isNotEmpty() && (!isTagRequired || tagText.isNotEmpty())
    }

    /** Saves [address] as a sending address of the coin; a saved address closes the screen. */
    fun submitAddress(address: String) {
        this.address = address
        val contactData = ContactData()
        contactData.mobileNumber = address
        contactData.E164Format = address
        contactData.Type = ContactData.ContactType.BitcoinSent.value
        contactData.VirtualCurrencyCode = CoinManager.getInstance().selectedCoinSymbol
        ApiManager2.setSendBitcoinAddress(disposables, requireActivity(), contactData, this)
    }

    override fun onAddressSaved(response: ApiResponse) {
        if (activity != null && !requireActivity().isFinishing) requireActivity().onBackPressed()
    }

    override fun onAddressUpdated(response: ApiResponse) {
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
    /** The camera permission request in progress, kept after it is made. */
    var permissionHandler: permission.PermissionGrantHandler? = null

    /** Opens the code scanner; its result comes back under request code 102. */
    fun openScanner() {
        startActivityForResult(Intent(requireActivity(), ScannerActivity::class.java), 102)
    }

    /** Takes the clipboard's text as the address; an empty clipboard leaves it unchanged. */
    fun pasteFromClipboard() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text ?: return
        address = text.toString().trim()
    }
}
