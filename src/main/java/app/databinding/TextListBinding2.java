/*
 * Creates a TextListBindingBase for a ConstraintLayout row with four AppCompatTextViews and five
 * plain views, none of which receive data. mapBindings fills a ten-slot array from the id table.
 * All nine listed slots are handed to the superclass constructor, and slot 0 only has its tag
 * cleared. The dirty flag goes from 1 after construction to 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextListBinding2 extends TextListBindingBase {

    public long dirtyFlags = -1;

    /**
     * Nine ids fill slots 1 to 9; slot 0 is the ConstraintLayout, which is read without a table
     * entry.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131364378, 1);
        viewIds.put(2131362937, 2);
        viewIds.put(2131363553, 3);
        viewIds.put(2131362936, 4);
        viewIds.put(2131363554, 5);
        viewIds.put(2131362930, 6);
        viewIds.put(2131363555, 7);
        viewIds.put(2131362933, 8);
        viewIds.put(2131364379, 9);
    }

    public TextListBinding2(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 10, null, viewIds));
    }

    private TextListBinding2(DataBindingComponent c, View v, Object[] bindings) {
        // Text views go first, in slot order 6, 8, 4, 2, then the plain views in slot order 3, 5,
        // 7, 1, 9; keep this order in step with TextListBindingBase's parameters if either
        // changes.
        super(c, v, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (View) bindings[3], (View) bindings[5], (View) bindings[7], (View) bindings[1], (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (TextListBinding2.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (TextListBinding2.this) {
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
