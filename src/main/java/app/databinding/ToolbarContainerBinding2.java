/*
 * Binds a two-slot layout: the root LinearLayout in slot 0, whose tag is cleared, and a Toolbar in
 * slot 1 that is passed to ToolbarBinding. With no variables or observed fields, one rebind is
 * scheduled at construction, and executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ToolbarContainerBinding2 extends ToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The single id fills slot 1, giving two entries together with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363701, 1);
    }

    public ToolbarContainerBinding2(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ToolbarContainerBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The cast to the androidx Toolbar throws ClassCastException if the view at that id is
        // another type.
        super(bindingComponent, view, (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean u(int variableId, Object variable) {
        // Any variable id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
