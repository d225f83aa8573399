/*
 * Binds a layout rooted in a ConstraintLayout but binds no data. The constructor attaches the
 * binding to the root view and calls l(), which raises a single dirty bit. j() reports that bit
 * and f() only clears it, and the variable and field-change callbacks change no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ConstraintContentBinding extends PlainBinding {

    /**
     * Static table filled once at class load, pairing each key with a value from 1 to 11, all
     * below the count 12 passed with it.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * The constructor's call to l() replaces this start value, so a finished instance holds 1, not
     * -1.
     */
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(2131362876, 1);
        sparseIds.put(2131363900, 2);
        sparseIds.put(2131362105, 3);
        sparseIds.put(2131362952, 4);
        sparseIds.put(2131362954, 5);
        sparseIds.put(2131362107, 6);
        sparseIds.put(2131362961, 7);
        sparseIds.put(2131362963, 8);
        sparseIds.put(2131362123, 9);
        sparseIds.put(2131362996, 10);
        sparseIds.put(2131362997, 11);
    }

    public ConstraintContentBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 12, null, sparseIds));
    }

    private ConstraintContentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        l();
    }

    @Override
    public final boolean j() {
        boolean has;
        synchronized(this) {
            has = dirtyFlags != 0L;
        }

        return has;
    }

    @Override
    public final void f() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.q();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        return true;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
