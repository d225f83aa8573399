/*
 * Concrete binding for a layout with a ConstraintLayout root, an image and a text label. It maps
 * those views once and hands them to IconLabelBaseBinding. It binds no variables, so its rebind
 * cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class EmptyStateBinding3 extends IconLabelBaseBinding {
    public long mDirtyFlags = -1;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 1 holds the view passed
     * on as the label and slot 2 the error image. Slot 0, the root, is not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363819, 1);
        sparseIntArray.put(R.id.errorImage, 2);
    }

    public EmptyStateBinding3(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // The array length of 3 has to exceed the highest slot, which is 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private EmptyStateBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (ImageView) objArr[2], (TextView) objArr[1]);
        rootLayout.setTag(null);
        // Stores this binding on the root view under a fixed key, so code that holds only the view
        // can get the binding back with getTag and the same key.
        view.setTag(2131362219, this);
        // Sets the flag to 1 and requests the first rebind, so hasPendingBindings reports true
        // until executeBindings clears the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
