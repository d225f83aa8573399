// Stand-in for the HyperKyc SDK's permission dialog helpers (SDK core not served): a button of
// the permission dialog closes it and tells the callback which button it was.
package co.belrabex.hyperkyc.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

fun interface PermDialogCallback {
    fun onButtonClick(view: View)
}

object PermissionHandler {
    fun onPermissionDialogClick(dialog: BottomSheetDialog, callback: PermDialogCallback, view: View) {
        dialog.dismiss()
        callback.onButtonClick(view)
    }
}
