/*
 * When a dialog is shown, this listener forces its bottom sheet to the fully expanded state, so
 * the sheet does not open partly collapsed.
 */
package app.ui.bottomsheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ralrevik.application.R

class BottomSheetShowListener : DialogInterface.OnShowListener {

    /**
     * Precondition: the dialog must be a BottomSheetDialog containing design_bottom_sheet.
     * Otherwise the cast or the !! throws.
     */
    override fun onShow(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
