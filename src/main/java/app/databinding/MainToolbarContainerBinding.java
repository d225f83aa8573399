/*
 * Binding for a LinearLayout root that includes toolbar_main as a nested ToolbarBaseBinding, held
 * in the base's content field, plus a coordinator view. Its dirty state is chained to the nested
 * binding: invalidateAll and hasPendingBindings also reach it, and executeBindings calls into it
 * after clearing the container's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class MainToolbarContainerBinding extends InnerContentBinding {
    /**
     * Sized for the three binding slots. It is passed to mapBindings so the included toolbar
     * arrives at slot 1 as a binding, which the constructor then casts to ToolbarBaseBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"toolbar_main"};
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_main}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the coordinator, found by id; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.coordinator, 2);
    }

    public MainToolbarContainerBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MainToolbarContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The constructor's last step, invalidateAll, calls content.invalidateAll, so the included
        // binding has to be in place before then.
        super(view, dataBindingComponent, (ToolbarBaseBinding) objArr[1]);
        FrameLayout frameLayout = (FrameLayout) objArr[2];
        // Link the included toolbar binding back to this container.
        ViewDataBinding viewDataBinding = this.content;
        if (viewDataBinding != null) {
            viewDataBinding.p = this;
        }
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        linearLayout.setTag(null);
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.content.g();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2, a value distinct from the bit 1 that o sets; any nonzero value counts as
            // pending.
            this.mDirtyFlags = 2;
        }
        // The nested toolbar is invalidated as well, so the toolbar and the container rebind
        // together.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for the container.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, whose object is cast to ToolbarBaseBinding, is handled; any other
        // local field id returns false at once.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbarBaseBinding = (ToolbarBaseBinding) object;
        // A fieldId of 0 sets bit 1 and returns true; any other field id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
