/*
 * Confirm-dialog listener that, on action, closes the dialog and opens a send-address fragment
 * carrying the detail fragment's contact number and an update flag set to true.
 */
package app.fees

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.dialog2.ConfirmDialog
import ui.sendaddress.SendAddressFragment
import ralrevik.application.ui.sendrecieveaddress.SendReceiveAddressActivity

class ContactSelectListener(val dialog: ConfirmDialog, val fragment: TransactionDetailFragment) : ConfirmDialog.Listener {
    override fun onAction() {
        dialog.dismiss()
        val bundle = Bundle()
        bundle.putString("ContactNumber", fragment.contactNumber)
        bundle.putBoolean("intentUpdate", true)
        val addressFragment: Fragment = SendAddressFragment()
        addressFragment.arguments = bundle
        // Only a SendReceiveAddressActivity host shows the fragment; under any other host, or
        // none, the dialog just closes.
        if (fragment.activity is SendReceiveAddressActivity) {
            (fragment.activity as SendReceiveAddressActivity).showFragment(addressFragment, "TAG", true)
        }
    }

}
