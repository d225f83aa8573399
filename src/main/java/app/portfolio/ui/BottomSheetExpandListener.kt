/*
 * Expands a bottom sheet dialog to full height when it is shown. Registered as a
 * DialogInterface.OnShowListener, it finds the sheet view in the BottomSheetDialog by a fixed
 * resource id and sets that view's BottomSheetBehavior to STATE_EXPANDED, so the sheet opens
 * without a collapsed stage.
 */
package app.portfolio.ui

import android.content.DialogInterface
import android.view.View
import app.valteria.StatementBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Shows the dialog's bottom sheet fully expanded; TAG selects the sheet it belongs to
class BottomSheetExpandListener(val TAG: Int) : DialogInterface.OnShowListener {

    /**
     * All three branches run the same steps. A dialog that is not a BottomSheetDialog makes the
     * cast throw ClassCastException, and a missing sheet view throws NullPointerException at the
     * !!.
     */
    override fun onShow(dialog: DialogInterface) {
        when (TAG) {
            0 -> {
                val TAG = PortfolioSheetFragment.TAG
                val d = dialog as BottomSheetDialog

                val bottomSheet = d.findViewById<View>(2131362231)!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            1 -> {
                val TAG = CoinDetailSheet.TAG
                val d = dialog as BottomSheetDialog

                val bottomSheet = d.findViewById<View>(2131362231)!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                val TAG = StatementBottomSheet.INITIAL_VALUE
                val d = dialog as BottomSheetDialog

                val bottomSheet = d.findViewById<View>(2131362231)!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }


    }
}
