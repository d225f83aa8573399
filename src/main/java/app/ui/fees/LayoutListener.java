/*
 * On every global layout pass, expands the owner's bottom sheet when its order fill list holds
 * exactly one entry; with any other count the sheet state is left alone.
 */
package app.ui.fees;

import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OrderDetailsBottomSheet owner;

    public LayoutListener(OrderDetailsBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        OrderDetailsBottomSheet instance= this.owner;
        if (instance.orderFills.size() == 1){
            instance.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
