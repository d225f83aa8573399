/*
 * Binding for the order summary layout. The public constructor maps eight slots from the root, and
 * the private one passes slots 5, 4, 6, 7 and 2 to the parent as left icon, right icon, title,
 * subtitle and close icon. No variables are bound, so dirtyFlags only records whether a full
 * refresh is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OrderSummaryBindingImpl extends OrderSummaryBinding {
    public long dirtyFlags = -1L;

    public OrderSummaryBindingImpl(@NonNull View root, DataBindingComponent component) {
        // Reads VIEW_ID_MAP, which is declared further down; the static initializer has filled it
        // before any constructor runs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_ID_MAP));
    }

    private OrderSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[2]);
        LinearLayout leftLayout = (LinearLayout) bindings[1];
        LinearLayout rightLayout = (LinearLayout) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131362219, this);
        // Sets the flag to 1 so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int childIndex, Object bindingObject) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        // Returns true for any id without storing the value.
        return true;
    }

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // View ids for slots 1 to 7; slot 0 is the root FrameLayout.
        VIEW_ID_MAP.put(2131362440, 1);
        VIEW_ID_MAP.put(2131364267, 2);
        VIEW_ID_MAP.put(2131362483, 3);
        VIEW_ID_MAP.put(2131362855, 4);
        VIEW_ID_MAP.put(2131362848, 5);
        VIEW_ID_MAP.put(2131364200, 6);
        VIEW_ID_MAP.put(2131364261, 7);
    }
}
