/*
 * Binds a list screen whose slot array holds 11 views: a root LinearLayout in slot 0 and ten
 * others placed through viewIdIndexes. Only the component and root view go to BaseLayoutBinding,
 * so every slot is just cast to its expected type and then dropped. Dirty state is one bit: the
 * constructor's call to l() sets it, f() clears it without touching views, and j() reports it, all
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding extends BaseLayoutBinding {

    /**
     * Begins at -1 but is replaced with 1 by the constructor's call to l().
     */
    public long dirtyFlags = -1L;

    public ListContainerBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 11 is one more than the highest slot, 10, in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 11, null, viewIdIndexes));
    }

    private ListContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Views that the base binding does not keep are still type-checked.
        ImageView imageSlot1 = (ImageView) bindings[1];
        ImageView imageSlot8 = (ImageView) bindings[8];
        ConstraintLayout constraintSlot5 = (ConstraintLayout) bindings[5];
        RecyclerView recyclerSlot4 = (RecyclerView) bindings[4];
        TextView textSlot2 = (TextView) bindings[2];
        AppCompatTextView textSlot10 = (AppCompatTextView) bindings[10];
        AppCompatTextView textSlot9 = (AppCompatTextView) bindings[9];
        TextView textSlot6 = (TextView) bindings[6];
        LinearLayout layoutSlot3 = (LinearLayout) bindings[3];
        ConstraintLayout constraintSlot7 = (ConstraintLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        // Called after the tags are set, so the binding is registered on its view before it is
        // marked for a rebind.
        l();
    }

    /**
     * Clears the flags and nothing else; no view of this layout is bound to an expression.
     */
    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    /**
     * Returns false for every source, so no observable field can mark this layout dirty.
     */
    @Override
    public boolean o(int sourceId, int fields, Object object) {
        return false;
    }

    /**
     * Accepts any variable without keeping it.
     */
    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }

    /**
     * Maps ten view ids to slots 1 to 10; slot 0, the root, is left out of the table.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362695, 1);
        sparseIntArray.put(2131363843, 2);
        sparseIntArray.put(2131364422, 3);
        sparseIntArray.put(2131363452, 4);
        sparseIntArray.put(2131363075, 5);
        sparseIntArray.put(2131364272, 6);
        sparseIntArray.put(2131364457, 7);
        sparseIntArray.put(2131362858, 8);
        sparseIntArray.put(2131364104, 9);
        sparseIntArray.put(2131364030, 10);
        return sparseIntArray;
    }

    static {
        viewIdIndexes = ListContainerBinding.initViewIdIndexes();
    }
}
