/*
 * Concrete binding whose mapBindings call fills seven slots: slot 0 is the root LinearLayout and
 * slots 1 to 6 are views found by id, which the constructor hands to ImageTextsBinding. It has no
 * variables or observed fields, so its state is just mDirtyFlags, which invalidateAll raises to
 * 0x1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class ItemTransactionBinding extends ImageTextsBinding  {

    /**
     * Values 1 to 6 are slot indexes. The constructor reads them out of key order, e.g. slot 2
     * first as a TextView and slot 1 as an ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362009, 2);
        sViewsWithIds.put(2131362700, 1);
        sViewsWithIds.put(2131362759, 4);
        sViewsWithIds.put(2131363502, 5);
        sViewsWithIds.put(2131364202, 3);
        sViewsWithIds.put(2131364291, 6);
    }

    public ItemTransactionBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemTransactionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // The field initializer has already set all ones; invalidateAll narrows that to 0x1 and
        // asks for a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, int fieldId, Object object) {
        // Returns false for any ids and object.
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
