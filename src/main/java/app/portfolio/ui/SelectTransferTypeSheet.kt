package app.portfolio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.common2.ClickBinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager

/**
 * Sheet for picking how to send the selected coin (CoinManager's selected coin), opened from the
 * coin detail's send option. Written from its one caller (guess): its one option, "Send <coin>",
 * closes it and runs [sendClick], the coin detail's built send body (CaseLambda1 case 18: that
 * sheet closes and the wallet's send page opens).
 */
class SelectTransferTypeSheet : BottomSheetDialogFragment() {

    var sendClick: ((View) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.key_send_to, CoinManager.getInstance().getSelectedCoin()?.currencySymbol)
            setPadding(48, 48, 48, 48)
            ClickBinder.bind({ dismiss(); sendClick?.invoke(it) }, this)
        }

    fun showFragment(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        const val TAG = "SelectTransferTypeSheet"
    }
}
