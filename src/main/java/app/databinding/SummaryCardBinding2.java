/*
 * Binds a summary card layout with a LinearLayout root, eleven AppCompatTextViews and one plain
 * View passed to TextGridBinding, and no variables or includes. As in ConstraintBinding, the flags
 * only record that a pass is pending: l sets 0x1 and calls q, f clears it and j reports it. o
 * never records a change, and u accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SummaryCardBinding2 extends TextGridBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    public SummaryCardBinding2(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        // 18 slots: the root at 0, and the view ids mapped to 1 through 17 by sViewsWithIds.
        this(view, dataBindingComponent, ViewDataBinding.n(dataBindingComponent, view, 18, null, SummaryCardBinding2.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private SummaryCardBinding2(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slots go to the base out of order (13, 11, 12, 7, 5, 6, 10, 8, 9, then 16, 17 and the
        // View in 14), so the base's parameter order and the id map below must change together.
        super(dataBindingComponent, view, (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[17], (View)bindings[14]);
        // -1 until l, at the end, replaces it with 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        view.setTag(2131362219, (Object)this);
        this.l();
    }
    
    @Override
    public final void f() {
        synchronized (this) {
            // No variables are bound; clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void l() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.q();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final boolean u(final int n, final Object value) {
        // Accepts any variable id without storing it.
        return true;
    }
    

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362037, 4);
        // Each id maps to one slot; slots 5 to 14, 16 and 17 feed the constructor's casts.
        SummaryCardBinding2.sViewsWithIds.put(2131363042, 1);
        SummaryCardBinding2.sViewsWithIds.put(2131363137, 2);
        SummaryCardBinding2.sViewsWithIds.put(2131363900, 3);
        SummaryCardBinding2.sViewsWithIds.put(2131363804, 5);
        SummaryCardBinding2.sViewsWithIds.put(2131363805, 6);
        SummaryCardBinding2.sViewsWithIds.put(2131363803, 7);
        SummaryCardBinding2.sViewsWithIds.put(2131363840, 8);
        SummaryCardBinding2.sViewsWithIds.put(2131363841, 9);
        SummaryCardBinding2.sViewsWithIds.put(2131363839, 10);
        SummaryCardBinding2.sViewsWithIds.put(2131363798, 11);
        SummaryCardBinding2.sViewsWithIds.put(2131363799, 12);
        SummaryCardBinding2.sViewsWithIds.put(2131363797, 13);
        SummaryCardBinding2.sViewsWithIds.put(2131364440, 14);
        SummaryCardBinding2.sViewsWithIds.put(2131363849, 15);
        SummaryCardBinding2.sViewsWithIds.put(2131363846, 16);
        SummaryCardBinding2.sViewsWithIds.put(2131363848, 17);
    }
}
