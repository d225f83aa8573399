/*
 * Binds a list layout holding a ShimmerFrameLayout, a ProgressBar, a RecyclerView, a LinearLayout
 * and a nested DetailBaseBinding, emptyInclude, in slot 1. mapBindings fills six slots, the
 * include is linked back and invalidated along with this binding, and each rebind clears
 * mDirtyFlags then runs emptyInclude's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding5 extends ShimmerListBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public ShimmerListBinding5(@NonNull
    final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShimmerListBinding5(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 1 uses the same DetailBaseBinding type and include name as SearchListBinding3,
        // while slots 2 to 5 are views found by id and cast in the superclass's parameter order.
        super(bindingComponent, root, (DetailBaseBinding)bindings[1], (ProgressBar)bindings[5], (RecyclerView)bindings[4], (ShimmerFrameLayout)bindings[2], (LinearLayout)bindings[3]);
        final ViewDataBinding binding = this.emptyInclude;
        // Linking the include tells it that this is its containing binding.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed key so it can be read back with getTag.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    static {
        final ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(6);
        (sIncludes = sIncludes2).a(0, new int[]{1}, new int[]{2131558941}, new String[]{"no_search_layout"});
        sViewsWithIds = new SparseIntArray();
        ShimmerListBinding5.sViewsWithIds.put(2131363517, 2);
        ShimmerListBinding5.sViewsWithIds.put(2131363523, 3);
        ShimmerListBinding5.sViewsWithIds.put(2131363468, 4);
        ShimmerListBinding5.sViewsWithIds.put(2131363376, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset under the lock before running the include, so a change flagged meanwhile
            // remains pending.
            this.mDirtyFlags = 0L;
        }
        this.emptyInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind value, apart from bit 1 that o sets.
            this.mDirtyFlags = 2L;
        }
        this.emptyInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // Only localFieldId 0 with fieldId 0 sets bit 1 and returns true; all other pairs return
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
