/*
 * Links the activity's bottom sheet to its toolbar and drawer icon. While the sheet slides, the
 * toolbar fades and the icon shrinks in proportion to the offset, measured against the icon height
 * cached in activity.lastTabIndex. When fully expanded, the toolbar is disabled and the sheet
 * cannot be hidden or dragged. When collapsed, the keyboard is hidden, the toolbar is enabled
 * again, and the bottom bar title shows the selected coin's full name.
 */
package ralrevik.application.ui.exchange

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.auth.CodingUtils
import ralrevik.application.data.managers.CoinManager

class ExchangeBottomSheetCallback(
    private val activity: CoinDetailActivity
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.binding.toolbar.root.alpha = 1 - slideOffset
        
        // A value of -1 means the base height has not been captured yet, so the original icon
        // height is read only once and later shrinking cannot change the base.
        if (activity.lastTabIndex == -1) {
            activity.lastTabIndex = activity.binding.drawer.icon.height
        }
        
        // With a 100 px base and an offset of 0.25 this gives 75; at an offset of 1 it gives 0,
        // which the check below skips, so the height is never set to zero.
        val dimension = ((activity.lastTabIndex - (slideOffset * activity.lastTabIndex))).toInt()
        if (dimension > 0) {
            activity.binding.drawer.icon.layoutParams.height = dimension
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.binding.toolbar.root.isClickable = false
                activity.binding.toolbar.root.isEnabled = false
                activity.bottomSheetBehavior.isHideable = false
                activity.bottomSheetBehavior.isDraggable = false
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                CodingUtils.hideKeyboard(activity)
                activity.binding.toolbar.root.isClickable = true
                activity.binding.toolbar.root.isEnabled = true
                activity.binding.bottomBar1.titleView.visibility = View.VISIBLE
                activity.binding.bottomBar1.titleView.text = CoinManager.getInstance().getSelectedCoin().fullName
                activity.bottomSheetBehavior.isDraggable = true
            }
        }
    }
}
