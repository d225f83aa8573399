/*
 * Binds a ConstraintLayout root with one text view mapped by id, and holds no variables.
 * Construction clears the root tag, registers the binding on the root view and calls l(), which
 * sets the flags to 1. f() only resets the flags to 0, so no view is ever changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

public final class TextCardBinding extends BaseTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1; j() reports pending work until f() zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card_container, 1);
    }

    public TextCardBinding(@NonNull View rootView, DataBindingComponent component) {
        // Two slots: index 0 is the root and index 1 the text view mapped by id.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, sViewsWithIds));
    }

    private TextCardBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView);
        TextView textView = (TextView) bindings[1];
        ConstraintLayout rootContainer = (ConstraintLayout) bindings[0];
        rootContainer.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }
}
