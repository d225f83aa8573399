/*
 * Binds a screen made of an included toolbar binding and a RecyclerView. Construction maps three
 * slots, passes the included ToolbarBaseBinding from slot 1 and the RecyclerView from slot 2 to
 * the superclass, then invalidates. Invalidation, the pending-binding check and executeBindings
 * each also reach the included headerView, so the outer and included bindings are handled
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public final class MainBinding2 extends RecyclerListBinding3 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(3);
        // The sIncludes entry lists index 1, a layout resource id and the name toolbar_main under
        // slot 0; the constructor reads that index as a ToolbarBaseBinding.
        sIncludes.a(0, new int[]{1}, new int[]{2131559014}, new String[]{"toolbar_main"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363457, 2);
    }

    public MainBinding2(@NonNull View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 3, MainBinding2.sIncludes, MainBinding2.sViewsWithIds));
    }

    private MainBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ToolbarBaseBinding) bindings[1], (RecyclerView) bindings[2]);
        // Link the included toolbar binding to this one
        ViewDataBinding header = headerView;
        if (header != null) {
            header.p = this;
        }

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(2131362219, this);
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        this.headerView.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.headerView.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and drops any bit 1 left by o; either value keeps hasPendingBindings true
            // until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.headerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        } else {
            ToolbarBaseBinding toolbar = (ToolbarBaseBinding) object;
            // Only field id 0 of the included toolbar at local slot 0 marks bit 1; any other field
            // id returns false without touching the flags.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
