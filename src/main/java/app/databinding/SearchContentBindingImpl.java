/*
 * Search binding that also drives an included layout. mapBindings fills slot 1 with a nested
 * DetailBaseBinding described by F_IL. invalidateAll and hasPendingBindings each also call the
 * nested binding, and executeBindings ends with a call on it. Bit 2 is the full-refresh flag; bit
 * 1 is set when o reports a change from local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchContentBindingImpl extends SearchContentBinding {
    /**
     * Sized for five slots, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts F_IL = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    public SearchContentBindingImpl(@NonNull View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, F_IL, VIEW_ID_MAP));
    }

    private SearchContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (EditText) bindings[2], (AppCompatImageView) bindings[3], (DetailBaseBinding) bindings[1], (RecyclerView) bindings[4]);
        // Skips the assignment when no nested binding was mapped into slot 1.
        if (noSearchLayout != null) {
            noSearchLayout.p = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        noSearchLayout.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the nested binding has any.
        return noSearchLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the nested binding too, so one call refreshes both.
        noSearchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int childIndex, Object bindingObject) {
        // Only local field 0, the nested binding, is handled; any other id returns false.
        if (localFieldId == 0) {
            return bindings(childIndex, (DetailBaseBinding) bindingObject);
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        return true;
    }

    private boolean bindings(int childIndex, DetailBaseBinding detailBaseBinding) {
        // Only childIndex 0 counts as a change: it sets bit 1 and returns true, and anything else
        // returns false.
        if (childIndex != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    static {
        // The include named no_search_layout sits at slot 1 under one layout id.
        String[] layouts = new String[]{"no_search_layout"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{2131558941};
        F_IL.a(0, indexes, layoutIds, layouts);
        // Slots 2 to 4 are found by view id; slot 0 is the root LinearLayout.
        VIEW_ID_MAP.put(2131362293, 2);
        VIEW_ID_MAP.put(2131362703, 3);
        VIEW_ID_MAP.put(2131363463, 4);
    }

}
