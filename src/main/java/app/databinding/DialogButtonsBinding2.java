/*
 * Binds a six-slot layout with no variables or observed fields. The constructor passes two Buttons
 * from slots 4 and 5 and two TextViews from slots 2 and 1 to DialogButtonsBinding, clears the root
 * RelativeLayout's tag and schedules one rebind. The only state is mDirtyFlags, which lets
 * hasPendingBindings report that first pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class DialogButtonsBinding2 extends DialogButtonsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids map to slots 1 through 5, leaving slot 0 for the root and giving the six
        // entries mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364305, 1);
        sViewsWithIds.put(2131364207, 2);
        sViewsWithIds.put(2131363087, 3);
        sViewsWithIds.put(2131361985, 4);
        sViewsWithIds.put(2131361992, 5);
    }

    public DialogButtonsBinding2(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private DialogButtonsBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4], (Button) bindings[5], (TextView) bindings[2],
                (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id, returning true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the superclass constructor, so this all-ones value lasts only
     * until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
