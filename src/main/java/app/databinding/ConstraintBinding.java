/*
 * Binds a layout whose root is a ConstraintLayout and whose nine other views are located by id; it
 * has no variables or included layouts. The flags only track whether a pass is pending: l sets bit
 * 0x1 and calls q, f clears it, and j reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintBinding extends ConstraintLayoutBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362385, 1);
        // The ids map to slots 1 to 9 of the 10 passed to n; the constructor itself reads only
        // slot 0.
        ConstraintBinding.sViewsWithIds.put(2131362500, 2);
        ConstraintBinding.sViewsWithIds.put(2131362199, 3);
        ConstraintBinding.sViewsWithIds.put(2131363756, 4);
        ConstraintBinding.sViewsWithIds.put(2131363754, 5);
        ConstraintBinding.sViewsWithIds.put(2131363822, 6);
        ConstraintBinding.sViewsWithIds.put(2131362867, 7);
        ConstraintBinding.sViewsWithIds.put(2131363972, 8);
        ConstraintBinding.sViewsWithIds.put(2131362826, 9);
    }
    
    public ConstraintBinding(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.n(dataBindingComponent, view, 10, null, ConstraintBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private ConstraintBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout)bindings[0]);
        // -1 until l, at the end, replaces it with 0x1.
        this.mDirtyFlags = -1L;
        this.constraintLayout.setTag((Object)null);
        view.setTag(2131362219, (Object)this);
        this.l();
    }
    
    @Override
    public final void f() {
        synchronized (this) {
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
        return true;
    }
}
