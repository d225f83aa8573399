/*
 * Binds a card item layout with a ConstraintLayout root and no variables. mapBindings fills four
 * slots, the root plus three views found by id, but only the root is handed to the base binding.
 * invalidateAll sets the single flag bit 0x1, and executeBindings clears it without binding
 * anything else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class ItemCardBinding extends ContainerBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.tvSubDescription, 2);
        sViewsWithIds.put(R.id.ivIndicator, 3);
    }

    public long dirtyFlags = -1L;

    public ItemCardBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // Only slot 0, the root, is taken from the mapped array; slots 1 to 3 are found and then
        // dropped.
        super(bindingComponent, root,
                (ConstraintLayout) ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, sViewsWithIds)[0]
        );
        this.rootLayout.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
