/*
 * Binds a filter sheet laid out in a ConstraintLayout with no variables or observed fields, so
 * rebinding only clears a dirty flag. The static table assigns nineteen view ids to slots 1
 * through 19 of the 20-slot array from mapBindings. The private constructor casts those slots to
 * View, AppCompatTextView or TextView and passes them to the superclass in the order its
 * constructor declares, which differs from slot order. The binding then attaches itself to the
 * root view and calls invalidateAll to request its first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class OrderFilterBinding extends DetailRowsBinding{
    /**
     * Example: R.id.doneButton maps to 19, so bindings[19] holds that view and becomes the last
     * superclass argument, typed as View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.primaryTitle, 2);
        sViewsWithIds.put(R.id.primaryText, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.primaryDivider, 5);
        sViewsWithIds.put(R.id.checkbox1, 6);
        sViewsWithIds.put(R.id.secondaryDivider, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.tertiaryText, 9);
        sViewsWithIds.put(R.id.checkbox2, 10);
        sViewsWithIds.put(R.id.tertiaryDivider, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.secondaryText, 13);
        sViewsWithIds.put(R.id.checkbox3, 14);
        sViewsWithIds.put(R.id.quaternaryDivider, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.quaternaryText, 17);
        sViewsWithIds.put(R.id.clearButton, 18);
        sViewsWithIds.put(R.id.doneButton, 19);
    }

    public OrderFilterBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 20 is one more than the highest id slot, with slot 0 left for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }

    private OrderFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers: slot 6 (checkbox1)
        // comes first and slot 1 (titleView) twelfth. Reordering a cast would wire the wrong view
        // or throw ClassCastException.
        super(bindingComponent, view, (View) bindings[6], (AppCompatTextView) bindings[4],
                (View) bindings[10], (View) bindings[13], (View) bindings[16],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (TextView) bindings[1],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[17],
                (View) bindings[7], (View) bindings[19]);
        AppCompatTextView tertiaryDivider = (AppCompatTextView) bindings[11];
        AppCompatTextView checkbox3 = (AppCompatTextView) bindings[14];
        AppCompatTextView divider2 = (AppCompatTextView) bindings[8];

        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // 0x1 is the only dirty bit used; executeBindings resets it to 0.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean u(int variableId, Object dataObject) {
        // Accepts any variable id by returning true without storing the value.
        return true;
    }
}
