/*
 * Binds a layout rooted in a NestedScrollView that holds an ImageView, a LinearLayout, a
 * RecyclerView, six TextViews and a plain View, with no data of its own. The constructor calls l()
 * to set bit 0, j() reports pending bits, and f() clears them without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollableContentBinding extends OrderSummaryBinding5 {

    /**
     * Filled at class load; the values 1 to 11 are slots below the count 12 passed with the table.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(2131362705, 1);
        sparseIds.put(2131363843, 2);
        sparseIds.put(2131363156, 3);
        sparseIds.put(2131364096, 4);
        sparseIds.put(2131364126, 5);
        sparseIds.put(2131364320, 6);
        sparseIds.put(2131364442, 7);
        sparseIds.put(2131364272, 8);
        sparseIds.put(2131363452, 9);
        sparseIds.put(2131364151, 10);
        sparseIds.put(2131364150, 11);
    }

    public ScrollableContentBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 12, null, sparseIds));
    }

    private ScrollableContentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot's cast must match the view stored there, or construction throws
        // ClassCastException; slot 0 is the NestedScrollView root.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[6], (View) bindings[7]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        // Leaves the flags at 1, so j() returns true until f() clears them.
        this.l();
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Always false, so no field change can mark this binding dirty.
        return false;
    }
}
