/*
 * Binds a 30-slot layout with no variables or observed fields; 29 ids are mapped, but only the
 * Views in slots 5 and 1 reach DividersBinding. The constructor clears the root ConstraintLayout's
 * tag and calls invalidateAll. Its single dirty bit keeps hasPendingBindings true until
 * executeBindings clears it, and executeBindings writes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ItemInfoBinding extends DividersBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 29, which with the root in slot 0 gives the 30 entries
        // mapBindings is asked for; a view missing from the tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364375, 1);
        sViewsWithIds.put(2131362490, 2);
        sViewsWithIds.put(2131362491, 3);
        sViewsWithIds.put(2131362092, 4);
        sViewsWithIds.put(2131364366, 5);
        sViewsWithIds.put(2131362321, 6);
        sViewsWithIds.put(2131364100, 7);
        sViewsWithIds.put(2131364102, 8);
        sViewsWithIds.put(2131364175, 9);
        sViewsWithIds.put(2131362431, 10);
        sViewsWithIds.put(2131364114, 11);
        sViewsWithIds.put(2131364115, 12);
        sViewsWithIds.put(2131364093, 13);
        sViewsWithIds.put(2131363714, 14);
        sViewsWithIds.put(2131364171, 15);
        sViewsWithIds.put(2131364172, 16);
        sViewsWithIds.put(2131364092, 17);
        sViewsWithIds.put(2131362529, 18);
        sViewsWithIds.put(2131364119, 19);
        sViewsWithIds.put(2131364120, 20);
        sViewsWithIds.put(2131364091, 21);
        sViewsWithIds.put(2131363643, 22);
        sViewsWithIds.put(2131364162, 23);
        sViewsWithIds.put(2131364163, 24);
        sViewsWithIds.put(2131364094, 25);
        sViewsWithIds.put(2131363712, 26);
        sViewsWithIds.put(2131364168, 27);
        sViewsWithIds.put(2131364078, 28);
        sViewsWithIds.put(2131364090, 29);
    }

    public ItemInfoBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewsWithIds));
    }

    private ItemInfoBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 5 is passed before slot 1, so swapping those two ids in the table above would swap
        // which view the superclass receives in each position.
        super(bindingComponent, view, (View) bindings[5], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, since bit 0 is the only bit this binding uses.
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
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Declines every field change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, replaced by 1 in the constructor before the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
