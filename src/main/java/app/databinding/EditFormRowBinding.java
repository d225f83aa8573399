/*
 * Creates the EditFormBinding for a LinearLayout-based row. mapBindings fills a five-slot array
 * using the id table, the EditText and three labels go up to the base class, and the binding then
 * stores itself on the view under a keyed tag. Nothing is bound from data, so the dirty flag only
 * moves from 1 after construction to 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditFormRowBinding extends EditFormBinding {

    public long dirtyFlags = -1;

    /**
     * Maps four view ids to slots 1 to 4; slot 0 is not in the table and is cast to LinearLayout
     * by the constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131364305, 1);
        viewIds.put(2131364228, 2);
        viewIds.put(2131362291, 3);
        viewIds.put(2131364318, 4);
    }

    public EditFormRowBinding(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 5, null, viewIds));
    }

    private EditFormRowBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Argument order differs from slot order: slot 3 is the input, and slots 2, 1 and 4 become
        // labelOne, labelTwo and labelThree.
        super(c, v, (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (EditFormRowBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (EditFormRowBinding.this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
