/*
 * Concrete binding for a NestedScrollView root with two text views found by id, using three slots
 * from mapBindings. The root slot doubles as the scrollView passed to NestedScrollBaseBinding. Its
 * only state is mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public final class ScrollTextBinding extends NestedScrollBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 and 2 are slot indexes; the constructor reads slot 2 before slot 1.
        sViewsWithIds.put(2131363820, 1);
        sViewsWithIds.put(2131363764, 2);
    }

    public ScrollTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ScrollTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is both the layout root and the base class's scrollView, so the same view object
        // is read again as mboundView0 below.
        super(bindingComponent, root, (NestedScrollView) bindings[0]
        );
        TextView secondText = (TextView) bindings[2];
        TextView firstText = (TextView) bindings[1];
        NestedScrollView mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        root.setTag(2131362219, this);
        // Narrows the all-ones initial flags to 0x1 and requests a rebind, so a new binding
        // reports pending work.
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
