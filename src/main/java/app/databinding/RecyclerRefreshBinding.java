/*
 * Binds a refreshable list layout whose slot array holds 11 views: a root RelativeLayout in slot 0
 * and ten others placed through viewIdIndexes. Eight slots, among them the SwipeRefreshLayout in
 * slot 1 and the RecyclerView in slot 6, go to RefreshListBinding; slots 2 and 5 are only cast.
 * The binding has no variables, so dirty tracking is one bit set by l(), cleared by f() and read
 * by j() under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerRefreshBinding extends RefreshListBinding {

    public long dirtyFlags = -1L;

    public RecyclerRefreshBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 11 is one more than the highest slot, 10, in the table.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 11, null, viewIdIndexes));
    }

    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slots 8, 6, 1, 9, 7, 3, 10 and 4 in that order; the casts fix which widget type
        // each slot must hold.
        super(bindingComponent, view, (ImageView) bindings[8], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[1], (TextView) bindings[9], (FrameLayout) bindings[7], (AppCompatTextView) bindings[3], (TextView) bindings[10], (TextView) bindings[4]);
        // Views that the base binding does not keep are still type-checked.
        FrameLayout frameSlot5 = (FrameLayout) bindings[5];
        LinearLayout layoutSlot2 = (LinearLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(2131362219, this);
        // Called after the root is tagged, so the pending bit is set on a finished binding.
        l();
    }

    /**
     * Only clears the flags, as no view here is driven by an expression.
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
     * Overwrites the flags with 1 and then calls q() outside the lock.
     */
    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    /**
     * Ignores all sources and returns false.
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
     * Ten ids map to slots 1 to 10; the root at slot 0 has no entry.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362479, 1);
        sparseIntArray.put(2131362477, 2);
        sparseIntArray.put(2131363861, 3);
        sparseIntArray.put(2131364034, 4);
        sparseIntArray.put(2131362476, 5);
        sparseIntArray.put(2131362478, 6);
        sparseIntArray.put(2131362492, 7);
        sparseIntArray.put(2131362199, 8);
        sparseIntArray.put(2131362480, 9);
        sparseIntArray.put(2131363856, 10);
        return sparseIntArray;
    }

    static {
        viewIdIndexes = RecyclerRefreshBinding.initViewIdIndexes();
    }
}
