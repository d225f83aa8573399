/*
 * Binds a three-slot layout with no variables, handing the TextView in slot 2 to
 * SingleTextBinding. The constructor clears the root ConstraintLayout's tag and schedules one
 * rebind, which writes nothing and just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ItemImageTextBinding extends SingleTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids fill slots 1 and 2; slot 0 is the root, so three entries are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362878, 1);
        sViewsWithIds.put(2131364028, 2);
    }

    public ItemImageTextBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ItemImageTextBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike the other bindings here, this superclass takes the root view first and the
        // binding component last.
        super(view, (TextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Written under the same lock that hasPendingBindings reads with, so the 64-bit flag is
        // never seen half-updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
