/*
 * Binds a view tree with one included "actionbar" layout and 28 views found by id, filling a
 * 30-slot array where slot 0 is a LinearLayout holding the include and slot 1 receives the
 * include's binding. The constructor maps that tree and passes slots 0 to 6, 27 and 29 to
 * SummaryBinding. It then links summaryItem back to this binding and schedules a first rebind. In
 * mDirtyFlags, o sets bit 0 when the include reports field 0, invalidateAll sets bit 1, and
 * executeBindings clears both before calling g on summaryItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ActionBarContentBinding extends SummaryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // For the view in slot 0, registers one include named "actionbar", whose binding
        // mapBindings places in slot 1.
        sIncludes.a(0, new int[] {1}, new int[] {2131558428}, new String[] {"actionbar"});
        // Maps view ids to slots 2 through 29; with slots 0 and 1 this accounts for all 30 entries
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363337, 2);
        sViewsWithIds.put(2131363352, 3);
        sViewsWithIds.put(2131363353, 4);
        sViewsWithIds.put(2131363354, 5);
        sViewsWithIds.put(2131363355, 6);
        sViewsWithIds.put(2131362672, 7);
        sViewsWithIds.put(2131362673, 8);
        sViewsWithIds.put(2131362674, 9);
        sViewsWithIds.put(2131362675, 10);
        sViewsWithIds.put(2131363668, 11);
        sViewsWithIds.put(2131363509, 12);
        sViewsWithIds.put(2131363293, 13);
        sViewsWithIds.put(2131363622, 14);
        sViewsWithIds.put(2131361995, 15);
        sViewsWithIds.put(2131361996, 16);
        sViewsWithIds.put(2131361997, 17);
        sViewsWithIds.put(2131363623, 18);
        sViewsWithIds.put(2131361998, 19);
        sViewsWithIds.put(2131361999, 20);
        sViewsWithIds.put(2131362000, 21);
        sViewsWithIds.put(2131363624, 22);
        sViewsWithIds.put(2131362001, 23);
        sViewsWithIds.put(2131362002, 24);
        sViewsWithIds.put(2131362003, 25);
        sViewsWithIds.put(2131363625, 26);
        sViewsWithIds.put(2131362773, 27);
        sViewsWithIds.put(2131361994, 28);
        sViewsWithIds.put(2131362774, 29);
    }

    public ActionBarContentBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private ActionBarContentBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast throws ClassCastException if the inflated layout puts a different view type at
        // that slot.
        super(bindingComponent, view, (ToolbarBaseBinding2) bindings[1], (ImageView) bindings[27],
                (ImageView) bindings[29], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[0]);
        // the included actionbar binding reports to this one
        ViewDataBinding binding = this.summaryItem;
        // summaryItem may be null if the include was absent from the tree, so the parent link is
        // guarded.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.summaryLayout.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        // The field initializer set every bit of mDirtyFlags; this call replaces that value with 2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is absorbed into this full
                // invalidation.
                mDirtyFlags = 2;

        }
        // The include is invalidated too, so one pass rebinds both bindings.
        this.summaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while its include still has pending work, even when its
        // own flags are clear.
        if (summaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean u(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Example: o(0, 0, x) sets bit 0 and returns true; o(0, 3, x) or o(1, 0, x) changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                // field id 0: the whole included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before g runs, so a change reported during that
            // call leaves new bits for the next pass.
            mDirtyFlags = 0;
        }
        summaryItem.g();
    }

    // bit 0: included actionbar changed, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
