package app.portfolio.ui

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet for picking how to send the selected coin (CoinManager's selected coin), opened from the
 * coin detail's send option. Written from its one caller (guess): it only shows itself.
 */
class SelectTransferTypeSheet : BottomSheetDialogFragment() {

    fun showFragment(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        const val TAG = "SelectTransferTypeSheet"
    }
}
