/*
 * Binds a layout whose root is a LinearLayoutCompat and which has no variables or observed fields,
 * so rebinding only clears a dirty flag. The public constructor maps the view tree into a one-slot
 * array; the private one attaches the binding to the view and marks it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class EmptyLayoutBinding extends EmptyBindingBase {
    /**
     * Starts as -1L with all bits set, so the binding counts as pending until executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public EmptyLayoutBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 1, null, null));
    }

    private EmptyLayoutBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);

        LinearLayoutCompat root = (LinearLayoutCompat) bindings[0];

        root.setTag(null);
        // Stores this binding under the R.id.dataBinding tag key on the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, so no observed change marks this binding dirty.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Accepts any variable id by returning true without storing the value.
     */
    @Override
    public final boolean u(int variableId, Object dataObject) {
        return true;
    }
}
