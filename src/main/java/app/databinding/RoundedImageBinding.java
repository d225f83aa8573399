/*
 * Binds a layout of two RoundedImageViews and five AppCompatTextViews under a LinearLayout root
 * but sets no data. l() raises one dirty bit, j() reports it and f() only clears it. Any variable
 * passed through u() is accepted and dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.views.roundedImage.RoundedImageView;

public final class RoundedImageBinding extends ProfileCardBinding {

    /**
     * Filled once at class load; its values 1 to 7 are the slots the constructor casts to views,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(2131364232, 1);
        sparseIds.put(2131364234, 2);
        sparseIds.put(2131364235, 3);
        sparseIds.put(2131362715, 4);
        sparseIds.put(2131364231, 5);
        sparseIds.put(2131362714, 6);
        sparseIds.put(2131364230, 7);
    }

    public RoundedImageBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 8, null, sparseIds));
    }

    private RoundedImageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is passed as the LinearLayout container; a view of the wrong type in any slot
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, (RoundedImageView) bindings[6], (RoundedImageView) bindings[4], (LinearLayout) bindings[0], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        super.container.setTag(null);
        root.setTag(2131362219, this);
        // Leaves the flags at 1, so j() reports pending work until the first f().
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
        // Returns true for any id and stores nothing, so setting a variable has no effect on the
        // views.
        boolean validateSet = true;
        return validateSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
