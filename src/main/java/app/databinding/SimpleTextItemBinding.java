/*
 * Concrete binding for a single-text layout with a ConstraintLayout root. It maps the root and the
 * text view, passes only the view to BaseTextBinding and binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class SimpleTextItemBinding extends BaseTextBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only R.id.text is listed, at slot 1; slot 0 is the root.
        sparseIntArray.put(R.id.text, 1);
    }

    public SimpleTextItemBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        // An array size of 2 matches slots 0 and 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private SimpleTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        // The cast checks that slot 1 is a TextView; any other view type there throws
        // ClassCastException.
        TextView textView = (TextView) objArr[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root under a fixed key for later lookups with getTag.
        view.setTag(2131362219, this);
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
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
        // Returns false for any field change.
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
