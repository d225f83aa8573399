/*
 * On the negative button, starts the archive-address activity with the detail fragment's arguments
 * as extras, under request code 457, so the result returns to that fragment; the positive button
 * does nothing.
 */
package app.fees

import android.content.Intent
import app.ui.dialog2.SimpleMessageDialog
import ralrevik.application.ui.activity.ArchiveAddressActivity

class ArchiveAddressListener(val fragment: TransactionDetailFragment) : SimpleMessageDialog.Listener {
    override fun onPositive() {
    }

    override fun onNegative() {
        val intent = Intent(fragment.activity, ArchiveAddressActivity::class.java)
        intent.putExtras(fragment.createArguments())
        fragment.startActivityForResult(intent, 457)

    }
}
