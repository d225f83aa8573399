/*
 * Binds a ConstraintLayout layout with one button, two images and several text views, none of
 * which receive data. The public constructor fills a nine-slot array through mapBindings and the
 * id table. The private one hands slots 6 and 8 to ButtonLabelBinding. The dirty flag goes from -1
 * to 1 when the constructor calls invalidateAll, then to 0 when executeBindings runs, and
 * hasPendingBindings only reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonImageBinding extends ButtonLabelBinding {

    public long dirtyFlags = -1;

    /**
     * Keys are view ids and values are slots in the bindings array, so slots 1 to 8 are filled
     * from here; slot 0 has no entry and is cast to ConstraintLayout by the constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362876, 1);
        viewIds.put(2131363900, 2);
        viewIds.put(2131362866, 3);
        viewIds.put(2131363971, 4);
        viewIds.put(2131363917, 5);
        viewIds.put(2131361982, 6);
        viewIds.put(2131363931, 7);
        viewIds.put(2131363887, 8);
    }

    public ButtonImageBinding(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 9, null, viewIds));
    }

    private ButtonImageBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Slot 6 becomes the inherited button and slot 8 the label; if a view in any cast slot has
        // a different type, construction fails with ClassCastException.
        super(c, v, (Button) bindings[6], (TextView) bindings[8]);
        Button actionButton = (Button) bindings[6];
        // Views without a field of their own are still cast to their layout types
        ImageView imageTwo = (ImageView) bindings[3];
        ImageView imageOne = (ImageView) bindings[1];
        TextView labelView = (TextView) bindings[8];
        TextView textOne = (TextView) bindings[2];
        TextView textThree = (TextView) bindings[5];
        TextView textFour = (TextView) bindings[7];
        TextView textTwo = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ButtonImageBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (ButtonImageBinding.this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set and stores no value; o likewise ignores every field change
     * by returning false.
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
