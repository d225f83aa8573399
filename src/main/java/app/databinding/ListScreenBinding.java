/*
 * Binding for a screen with an included toolbar binding, a progress bar, a RecyclerView and three
 * text views, with no variables of its own. Invalidation and pending checks are passed on to the
 * toolbar binding. executeBindings calls the toolbar's g() after clearing its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding extends RecyclerProgressBinding {
    /**
     * Seven slots: the single include entry names toolbar_main at slot 1, the slot the constructor
     * casts to ToolbarBaseBinding, and the id table fills slots 2 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayouts = {"toolbar_main"};
        sIncludes.a(0, new int[]{1}, new int[]{2131559014}, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364305, 2);
        sViewsWithIds.put(2131364298, 3);
        sViewsWithIds.put(2131363403, 4);
        sViewsWithIds.put(2131363371, 5);
        sViewsWithIds.put(2131364262, 6);
    }

    public ListScreenBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBaseBinding) bindings[1], (ProgressBar) bindings[5],
                (RecyclerView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ViewDataBinding actionBarBinding = toolbar;
        // The null check covers the case where slot 1 holds no binding; otherwise the toolbar's p
        // field is set to this binding.
        if (actionBarBinding != null) {
            actionBarBinding.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        toolbar.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks its own flags under the lock first, then the toolbar outside the lock, so pending
        // work on either side makes the screen count as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Marks the toolbar binding for a full rebind too, so invalidating the screen reaches the
        // included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the toolbar, is handled: for it, fieldId 0 sets bit 1 and returns
        // true, and every other combination returns false.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding actionBarBinding = (ToolbarBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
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
