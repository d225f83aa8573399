package ui.sendaddress

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.ui.base.BaseFragment
import ralrevik.application.ui.activity.ScannerActivity

/**
 * The screen where the user enters the address to send to: it keeps the address typed, pasted or
 * scanned, the recently used addresses and the addresses loaded for the coin.
 */
class SendAddressFragment : BaseFragment() {
    val recentAddresses = ArrayList<String>()
    val addresses = ArrayList<String>()
    var address: String = ""
    var binding: app.databinding.TradeFormBinding? = null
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
