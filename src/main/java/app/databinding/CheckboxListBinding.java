/*
 * Concrete binding for the checkbox list. The public constructor gets a 20-slot array from
 * ViewDataBinding.n, handing it the static ID-to-slot table. The private constructor casts the
 * slots to view types and passes them to the base class, then tags the root with itself and calls
 * l(). The binding's only state is dirtyFlags, guarded by the instance lock: l() sets it to 1, j()
 * tests it and f() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CheckboxListBinding extends CheckboxListBaseBinding {
    /**
     * Keys are resource IDs and values are slots 1 to 19 of the array; slot 0 is read on its own
     * as a LinearLayout and has no entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public CheckboxListBinding(@NonNull View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.n(component, root, 20, null, viewIdMap));
    }

    private CheckboxListBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slots 3 and 11 are never read. Slot 1 is turned into a nested binding rather than cast,
        // and yields null when that slot is empty.
        super(component, root, (ImageView) bindings[2], (CheckBox) bindings[16], (CheckBox) bindings[19],
                (CheckBox) bindings[13], (CheckBox) bindings[6], (CheckBox) bindings[9],
                bindings[1] != null ? TwoButtonLayoutBinding2.bind((View) bindings[1]) : null,
                (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[10],
                (LinearLayout) bindings[4], (LinearLayout) bindings[7], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[18], (TextView) bindings[12], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        // Runs after every field is assigned, so the flag is set on a complete object.
        l();
    }

    @Override
    public final boolean u(int i, Object viewModel) {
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
        // Each index must match a cast in the private constructor; moving one without the other
        // puts a different view in a field or throws ClassCastException.
        viewIdMap.put(2131362464, 1);
        viewIdMap.put(2131361923, 2);
        viewIdMap.put(2131364020, 3);
        viewIdMap.put(2131363128, 4);
        viewIdMap.put(2131363960, 5);
        viewIdMap.put(2131362081, 6);
        viewIdMap.put(2131363130, 7);
        viewIdMap.put(2131363968, 8);
        viewIdMap.put(2131362082, 9);
        viewIdMap.put(2131363127, 10);
        viewIdMap.put(2131362659, 11);
        viewIdMap.put(2131363921, 12);
        viewIdMap.put(2131362078, 13);
        viewIdMap.put(2131363125, 14);
        viewIdMap.put(2131363878, 15);
        viewIdMap.put(2131362075, 16);
        viewIdMap.put(2131363126, 17);
        viewIdMap.put(2131363912, 18);
        viewIdMap.put(2131362077, 19);
    }
}
