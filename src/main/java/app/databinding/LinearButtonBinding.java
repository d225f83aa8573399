/*
 * Creates a ConstraintRootBinding for a ConstraintLayout holding two LinearLayouts, a button and
 * five text views, none of which receive data. The public constructor fills a nine-slot array
 * through mapBindings and the id table. The private one passes slot 0 up as rootLayout, clears its
 * tag and stores the binding on v. invalidateAll then sets the dirty flag to 1 until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearButtonBinding extends ConstraintRootBinding {

    public long dirtyFlags = -1;

    /**
     * Slots 1 to 8 come from these ids; slot 0 is not listed and is cast to ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362098, 1);
        viewIds.put(2131363866, 2);
        viewIds.put(2131363867, 3);
        viewIds.put(2131363868, 4);
        viewIds.put(2131361986, 5);
        viewIds.put(2131361922, 6);
        viewIds.put(2131363932, 7);
        viewIds.put(2131364029, 8);
    }

    public LinearButtonBinding(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 9, null, viewIds));
    }

    private LinearButtonBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Every slot is cast even when it is only kept in a local, so a layout whose view types
        // differ fails here with ClassCastException rather than later.
        super(c, v, (ConstraintLayout) bindings[0]);
        // Views without a field of their own are still cast to their layout types
        LinearLayout layoutTwo = (LinearLayout) bindings[6];
        AppCompatButton actionButton = (AppCompatButton) bindings[5];
        LinearLayout layoutOne = (LinearLayout) bindings[1];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        TextView textOne = (TextView) bindings[2];
        TextView textTwo = (TextView) bindings[3];
        TextView textThree = (TextView) bindings[4];
        TextView textFour = (TextView) bindings[7];
        TextView textFive = (TextView) bindings[8];
        rootLayout.setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (LinearButtonBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (LinearButtonBinding.this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id without storing a value; o likewise returns false for all field
     * changes.
     */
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
