package app.portfolio.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of coin actions opened from the portfolio screens; its support row dismisses it
 * and opens the support centre.
 */
class CoinActionSheet : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "CoinActionSheet"
    }
}
