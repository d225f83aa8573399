/*
 * Concrete binding whose slot-0 view is a ConstraintLayout. The public constructor obtains a
 * 19-slot array from ViewDataBinding.n with the static table. The private constructor passes three
 * ImageViews, eleven AppCompatTextViews and one plain View to ListItemBinding, then tags the root
 * with itself and calls l(). The dirty state is a single long under the instance lock, set to 1 by
 * l(), tested by j() and zeroed by f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class GuidedContentBinding extends ListItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The initial -1 is replaced by 1 before the constructor returns, because the constructor
     * calls l().
     */
    public long dirtyFlags = -1;

    public GuidedContentBinding(@NonNull View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.n(component, root, 19, null, viewIdMap));
    }

    // Receives the views mapped from the root by their index in viewIdMap.
    private GuidedContentBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slots 1, 2 and 6 have table entries but are never read, so those views get no field.
        // Slot 12 is passed on as a plain View.
        super(component, root, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[9],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15],
                (View) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        l();
    }

    @Override
    public final boolean u(int i, Object viewModel) {
        // Returns true for every index and object, and stores neither.
        return true;
    }

    @Override
    public final boolean o(int i, int field, Object object) {
        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.q();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized(this) {
            long clean = 0;
            this.dirtyFlags = clean;
        }

    }

    static {
        // Slots here and the casts in the private constructor change together; a mismatch lands
        // the wrong view in a field or raises a ClassCastException.
        viewIdMap.put(2131362807, 1);
        viewIdMap.put(2131363422, 2);
        viewIdMap.put(2131362199, 3);
        viewIdMap.put(2131362377, 4);
        viewIdMap.put(2131364218, 5);
        viewIdMap.put(2131362104, 6);
        viewIdMap.put(2131364222, 7);
        viewIdMap.put(2131364221, 8);
        viewIdMap.put(2131362630, 9);
        viewIdMap.put(2131364281, 10);
        viewIdMap.put(2131364282, 11);
        viewIdMap.put(2131364395, 12);
        viewIdMap.put(2131364225, 13);
        viewIdMap.put(2131364253, 14);
        viewIdMap.put(2131364288, 15);
        viewIdMap.put(2131364224, 16);
        viewIdMap.put(2131364252, 17);
        viewIdMap.put(2131364287, 18);
    }
}
