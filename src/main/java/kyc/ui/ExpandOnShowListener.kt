/*
 * Listens for a bottom sheet dialog being shown and moves its sheet straight into the expanded
 * state.
 */
package kyc.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ralrevik.application.R

class ExpandOnShowListener(val type: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Throws if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
        val bottomSheet = (dialog as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)!!
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior
            .from(bottomSheet)
            .setState(3)
    }
}
