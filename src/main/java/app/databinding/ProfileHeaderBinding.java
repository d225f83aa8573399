/*
 * Binding for a profile header layout with no variables. It maps eleven slots from the root view
 * and passes ten of them, all but slot 1, to its parent, then tags the root and requests a first
 * rebind. dirtyFlags starts at -1, invalidateAll sets it to 1, and executeBindings only clears it.
 * hasPendingBindings therefore turns false after the first pass and stays false until the next
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileHeaderBinding extends OrderSummaryBinding7 {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ProfileHeaderBinding(@NonNull View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_ID_MAP));
    }

    private ProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes the parent's rootLayout; the other nine are
        // passed in the parent's parameter order.
        super(dataBindingComponent, view, (View) bindings[2], (View) bindings[10], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4], (View) bindings[6], (View) bindings[8], (View) bindings[3], (View) bindings[5]);
        View viewAt2 = (View) bindings[2];
        View viewAt10 = (View) bindings[10];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
        // Only the root's tag is cleared; every other view is found by id.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view as a keyed tag.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object baseViewModel) {
        // Returns true for any id without storing the value.
        return true;
    }

    static {
        // Slots 1 to 10 are each found by view id; slot 0 is the root itself.
        VIEW_ID_MAP.put(2131363621, 1);
        VIEW_ID_MAP.put(2131362059, 2);
        VIEW_ID_MAP.put(2131364425, 3);
        VIEW_ID_MAP.put(2131363961, 4);
        VIEW_ID_MAP.put(2131364426, 5);
        VIEW_ID_MAP.put(2131364403, 6);
        VIEW_ID_MAP.put(2131363922, 7);
        VIEW_ID_MAP.put(2131364404, 8);
        VIEW_ID_MAP.put(2131363746, 9);
        VIEW_ID_MAP.put(2131362250, 10);
    }
}
