/*
 * Binds a 25-slot layout with no variables or observed fields, so all its work is in the
 * constructor. The constructor maps the tree, hands the ConstraintLayout in slot 0 and a View from
 * slot 2 to ContainerBinding, clears container's tag and schedules a first rebind. After that,
 * mDirtyFlags only records whether that rebind, which writes no views, is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ItemDetailBinding extends ContainerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-four ids map to slots 1 through 24; with the root in slot 0 that gives the 25
        // entries requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363965, 1);
        sViewsWithIds.put(2131362248, 2);
        sViewsWithIds.put(2131362860, 3);
        sViewsWithIds.put(2131363885, 4);
        sViewsWithIds.put(2131363964, 5);
        sViewsWithIds.put(2131362114, 6);
        sViewsWithIds.put(2131363962, 7);
        sViewsWithIds.put(2131363989, 8);
        sViewsWithIds.put(2131363996, 9);
        sViewsWithIds.put(2131363944, 10);
        sViewsWithIds.put(2131362120, 11);
        sViewsWithIds.put(2131363991, 12);
        sViewsWithIds.put(2131363992, 13);
        sViewsWithIds.put(2131363990, 14);
        sViewsWithIds.put(2131362096, 15);
        sViewsWithIds.put(2131363863, 16);
        sViewsWithIds.put(2131363865, 17);
        sViewsWithIds.put(2131363864, 18);
        sViewsWithIds.put(2131362116, 19);
        sViewsWithIds.put(2131363976, 20);
        sViewsWithIds.put(2131363978, 21);
        sViewsWithIds.put(2131363977, 22);
        sViewsWithIds.put(2131364030, 23);
        sViewsWithIds.put(2131363970, 24);
    }

    public ItemDetailBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
    }

    private ItemDetailBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Of the 25 mapped slots, only 0 and 2 reach the superclass; the casts throw
        // ClassCastException if the layout changes those view types.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (View) bindings[2]);
        this.container.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because invalidation is the only change this binding
                // tracks.
                mDirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean u(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Declines every field change by returning false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
