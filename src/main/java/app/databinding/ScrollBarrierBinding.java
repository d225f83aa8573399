/*
 * Creates a ThreeViewBinding for a HorizontalScrollView layout with three plain views, ten text
 * views and a constraint Barrier, none of which receive data. mapBindings fills a 15-slot array
 * from the id table. Slots 1, 3 and 2 become firstView, secondView and thirdView, and the
 * remaining views are only cast. The dirty flag goes from -1 to 1 during construction and to 0
 * once executeBindings runs, which is all hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollBarrierBinding extends ThreeViewBinding {

    public long dirtyFlags = -1;

    /**
     * Fourteen ids fill slots 1 to 14; slot 0 is the HorizontalScrollView, which the constructor
     * reads without a table entry.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131361939, 1);
        viewIds.put(2131362571, 2);
        viewIds.put(2131362551, 3);
        viewIds.put(2131362937, 4);
        viewIds.put(2131363823, 5);
        viewIds.put(2131362936, 6);
        viewIds.put(2131363822, 7);
        viewIds.put(2131362930, 8);
        viewIds.put(2131363744, 9);
        viewIds.put(2131362933, 10);
        viewIds.put(2131363775, 11);
        viewIds.put(2131362938, 12);
        viewIds.put(2131363836, 13);
        viewIds.put(2131361927, 14);
    }

    public ScrollBarrierBinding(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 15, null, viewIds));
    }

    private ScrollBarrierBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Slot order differs from field order: secondView comes from slot 3 and thirdView from
        // slot 2.
        super(c, v, (View) bindings[1], (View) bindings[3], (View) bindings[2]);
        // Views without a field of their own are still cast to their layout types
        Barrier barrier = (Barrier) bindings[14];
        View first = (View) bindings[1];
        View second = (View) bindings[3];
        View third = (View) bindings[2];
        AppCompatTextView textOne = (AppCompatTextView) bindings[8];
        AppCompatTextView textTwo = (AppCompatTextView) bindings[10];
        AppCompatTextView textThree = (AppCompatTextView) bindings[6];
        AppCompatTextView textFour = (AppCompatTextView) bindings[4];
        AppCompatTextView textFive = (AppCompatTextView) bindings[12];
        AppCompatTextView textSix = (AppCompatTextView) bindings[9];
        AppCompatTextView textSeven = (AppCompatTextView) bindings[11];
        AppCompatTextView textEight = (AppCompatTextView) bindings[7];
        AppCompatTextView textNine = (AppCompatTextView) bindings[5];
        AppCompatTextView textTen = (AppCompatTextView) bindings[13];
        ((HorizontalScrollView) bindings[0]).setTag(null);
        // The scroll view's tag was just set to null; the binding now stores itself on v under a
        // keyed tag, and invalidateAll then schedules the first pass.
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ScrollBarrierBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (ScrollBarrierBinding.this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Only resets the flag; no view is written, so later passes change nothing on screen.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
