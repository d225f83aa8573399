/*
 * Maps an earnings layout into a ten-slot array, passes its views and two included bindings,
 * toolbar and listItem, to RecyclerListBinding, and tracks redraw work in a bit mask. Bit 0x1
 * marks a toolbar change, 0x2 a listItem change and 0x4 a full invalidation. invalidateAll and
 * hasPendingBindings also reach into both included bindings. executeBindings clears the mask
 * before calling g on each of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EarningBinding extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Field initializers run after the super constructor, so this starts with every bit set and is
     * then replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes.a(0,
            new int[] {2},
            new int[] {2131559014},
            new String[] {"toolbar_main"});
        sIncludes.a(1,
            new int[] {3},
            new int[] {2131558551},
            new String[] {"earning_layout_header"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363843, 4);
        sViewsWithIds.put(2131363408, 5);
        sViewsWithIds.put(2131363952, 6);
        sViewsWithIds.put(2131363844, 7);
        sViewsWithIds.put(2131363460, 8);
        sViewsWithIds.put(2131363854, 9);
    }

    public EarningBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a ten-element array. Slots 0 and 1 are the layouts whose tags are
        // cleared below, 2 and 3 the toolbar and listItem bindings, and 4 to 9 the views keyed by
        // id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBinding2) bindings[3]
            , (ToolbarBaseBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Links each included binding back to this one as its container; the null checks skip an
        // include that mapping left empty.
        if (this.listItem != null) {
            this.listItem.mContainingBinding = this;
        }
        if (this.toolbar != null) {
            this.toolbar.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.listItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding counts even when this binding's own mask is
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, since no code here reads a bound variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 is the toolbar and 1 the listItem; any other id returns false. Only
        // fieldId 0 marks dirty. For example, o(1, 0, x) sets bit 0x2 and returns true, while o(0,
        // 5, x) returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeListItem(fieldId);
        }
        // the included toolbar changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeListItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the included bindings run, so a change flagged during
            // their pass survives for the next rebind.
            mDirtyFlags = 0;
        }
        toolbar.g();
        listItem.g();
    }
}
