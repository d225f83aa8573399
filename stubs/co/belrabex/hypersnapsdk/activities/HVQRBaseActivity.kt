// Stand-in for the HyperSnap SDK's QR activity helpers (SDK core not served): a button of the
// permission dialog closes it and tells the callback which button it was.
package co.belrabex.hypersnapsdk.activities

import android.view.View
import co.belrabex.hypersnapsdk.listeners.PermDialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

object HVQRBaseActivity {
    fun onPermissionDialogButtonClick(dialog: BottomSheetDialog, callback: PermDialogCallback, view: View) {
        dialog.dismiss()
        callback.onButtonClick(view)
    }
}
