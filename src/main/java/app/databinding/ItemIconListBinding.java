/*
 * Binds a 21-slot layout with no variables. The constructor maps the tree, passes an ImageView,
 * nine TextViews and one View to AbstractItemIconListBinding, clears the root ConstraintLayout's
 * tag and schedules one rebind. executeBindings has nothing to write and only clears mDirtyFlags,
 * which hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ItemIconListBinding extends AbstractItemIconListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty ids map to slots 1 through 20, and slot 0 holds the root, matching the 21 entries
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362876, 1);
        sViewsWithIds.put(2131362836, 2);
        sViewsWithIds.put(2131363900, 3);
        sViewsWithIds.put(2131362641, 4);
        sViewsWithIds.put(2131362970, 5);
        sViewsWithIds.put(2131362972, 6);
        sViewsWithIds.put(2131362971, 7);
        sViewsWithIds.put(2131364398, 8);
        sViewsWithIds.put(2131362640, 9);
        sViewsWithIds.put(2131362967, 10);
        sViewsWithIds.put(2131362969, 11);
        sViewsWithIds.put(2131362968, 12);
        sViewsWithIds.put(2131362642, 13);
        sViewsWithIds.put(2131362973, 14);
        sViewsWithIds.put(2131362975, 15);
        sViewsWithIds.put(2131362974, 16);
        sViewsWithIds.put(2131362636, 17);
        sViewsWithIds.put(2131362949, 18);
        sViewsWithIds.put(2131362951, 19);
        sViewsWithIds.put(2131362950, 20);
    }

    public ItemIconListBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    private ItemIconListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed out of numeric order (2, 20, 19, 12, 11, 7, 6, 16, 15, 3, then 8), so
        // renumbering a view in the id table means updating the matching cast here as well.
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[20], (TextView) bindings[19],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[3], (View) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Field change reports are always declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by the constructor's invalidateAll before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
