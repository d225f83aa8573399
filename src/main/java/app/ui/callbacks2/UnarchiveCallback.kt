/*
 * Handles dialog buttons for one contact in ArchiveListActivity. The negative handler opens
 * ArchiveAddressActivity with the unarchive action and the activity's detail arguments; the
 * positive handler does nothing.
 */
package app.ui.callbacks2

import android.content.Intent
import app.ui.dialog2.SimpleMessageDialog
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.ui.activity.ArchiveAddressActivity
import ralrevik.application.ui.activity.ArchiveListActivity

class UnarchiveCallback(private val position: Int, private val contact: ContactData?, private val activity: ArchiveListActivity) : SimpleMessageDialog.Listener {


        override fun onPositive() {
        }


        override fun onNegative() {
                // Both a valid position and a non-null contact are required; otherwise nothing
                // happens.
                if (position != -1 && contact != null) {
                        val intent = Intent(activity, ArchiveAddressActivity::class.java)
                        intent.putExtra("fromScreen", ActionType.UnarchiveAddress.value)
                        val arg = activity.buildDetailArguments(contact)
                        intent.putExtras(arg)
                        // The result returns to ArchiveListActivity's onActivityResult under
                        // request code 458.
                        activity.startActivityForResult(intent, 458)
                }
        }
}
