/*
 * When set as a BottomSheetDialog's show listener, expands its sheet fully as soon as the dialog
 * appears.
 */
package app.portfolio.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ralrevik.application.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
        // Throws if no design_bottom_sheet view exists, since the lookup is forced non-null.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
