/*
 * Binds a header plus list layout whose slot array holds 8 views: a root RelativeLayout in slot 0
 * and seven others placed through viewIdIndexes. The view in slot 6 and the RecyclerView in slot 7
 * go to RecyclerBinding; the other slots are only cast. Dirty state is one bit that the
 * constructor's call to l() sets, f() clears and j() reads, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderBinding extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerHeaderBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 8 is one more than the highest slot, 7, in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 8, null, viewIdIndexes));
    }

    private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6 and slot 7 are passed in RecyclerBinding's parameter order: a plain View, then
        // the RecyclerView.
        super(bindingComponent, view, (View) bindings[6], (RecyclerView) bindings[7]);
        // Views that the base binding does not keep are still type-checked.
        LinearLayout layoutSlot1 = (LinearLayout) bindings[1];
        AppCompatTextView textSlot4 = (AppCompatTextView) bindings[4];
        AppCompatTextView textSlot3 = (AppCompatTextView) bindings[3];
        AppCompatTextView textSlot2 = (AppCompatTextView) bindings[2];
        TextView textSlot5 = (TextView) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        // Marks the binding dirty once the root is tagged.
        l();
    }

    /**
     * Clears the flags only; no bound expression needs evaluating.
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

    /**
     * Writes exactly 1, so any other bit is discarded, then calls q() outside the lock.
     */
    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    /**
     * False for every source, since nothing observable is bound.
     */
    @Override
    public boolean o(int sourceId, int fields, Object object) {
        return false;
    }

    @Override
    public boolean u(int fields, Object baseViewModel) {
        return true;
    }

    /**
     * Seven ids map to slots 1 to 7, with the root in slot 0 left out.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131363434, 1);
        sparseIntArray.put(2131364124, 2);
        sparseIntArray.put(2131364123, 3);
        sparseIntArray.put(2131364122, 4);
        sparseIntArray.put(2131364125, 5);
        sparseIntArray.put(2131362249, 6);
        sparseIntArray.put(2131363450, 7);
        return sparseIntArray;
    }

    static {
        viewIdIndexes = RecyclerHeaderBinding.initViewIdIndexes();
    }
}
