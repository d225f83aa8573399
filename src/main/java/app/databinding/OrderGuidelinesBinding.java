/*
 * Binds a guidelines layout with a ConstraintLayout root and no variables. Nine views are located
 * by id through sViewsWithIds. The views in slots 8 and 9 are passed to ProgressBinding2 as a
 * LinearLayout and an AppCompatTextView. The other methods manage a single dirty bit:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without writing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.R;

public final class OrderGuidelinesBinding extends ProgressBinding2  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelines_layout, 1);
        sViewsWithIds.put(R.id.orders_guidelines_heading, 2);
        sViewsWithIds.put(R.id.guideline_1_layout, 3);
        sViewsWithIds.put(R.id.guideline_1_list_layout, 4);
        sViewsWithIds.put(R.id.guideline_1_content_1, 5);
        sViewsWithIds.put(R.id.guideline_1_list_item, 6);
        sViewsWithIds.put(R.id.guideline_1_content_2, 7);
        sViewsWithIds.put(R.id.seperator_1, 8);
        sViewsWithIds.put(R.id.guideline_1_content_3, 9);
    }
    public long mDirtyFlags = -1;

    public OrderGuidelinesBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // The array has ten slots: the root at 0 plus indices 1 to 9 from sViewsWithIds. The casts
        // in the private constructor require the views at those ids to have those types, otherwise
        // a ClassCastException is thrown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private OrderGuidelinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // register this binding on the root view
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id without storing its value.
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
