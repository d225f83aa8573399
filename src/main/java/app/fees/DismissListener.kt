/*
 * Listener whose action only dismisses the description dialog it was given.
 */
package app.fees

import app.ui.dialog2.DescriptionDialog

class DismissListener(val dialog: DescriptionDialog): DescriptionDialog.Listener {
    override fun onAction() {
        dialog.dismiss()
    }
}
