/*
 * Listens for a bottom sheet dialog being shown and sets its sheet to the expanded state, so it
 * opens at full height instead of its peek height.
 */
package app.ui.summary

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ralrevik.application.R

class BottomSheetShowListener :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Throws if the dialog is not a BottomSheetDialog or if the sheet view is absent.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(
            R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheetInternal).state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
