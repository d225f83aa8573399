/*
 * Binds an EditText, an AppCompatImageView and a RecyclerView under a LinearLayout root with no
 * data. l() sets bit 0 during construction, j() reports it and f() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchInputBinding extends SearchListBinding {

    /**
     * Set at class load with values 1 to 3, the slots the constructor casts to the input, image
     * and list views.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(2131362293, 1);
        sparseIds.put(2131362703, 2);
        sparseIds.put(2131363463, 3);
    }

    public SearchInputBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 4, null, sparseIds));
    }

    private SearchInputBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order is fixed: slot 1 must be the EditText, slot 2 the image view and slot 3 the
        // RecyclerView, or a cast throws ClassCastException.
        super(bindingComponent, root, (EditText) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Nothing is bound, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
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
        // Any variable id is accepted and ignored.
        boolean validateSet = true;
        return validateSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observed fields, so change callbacks never mark the binding dirty.
        return false;
    }

}
