/*
 * Binds a list screen: a LinearLayout root, two included data binding layouts, a plain view bound
 * through HeaderViewBinding, and a RecyclerView. The includes become footer and topBar in the base
 * binding. Both are linked back to this one, invalidated along with it, and rebound after it.
 * Dirty bits: 0x4 comes from invalidateAll, 0x1 from the footer and 0x2 from the topBar when
 * either reports field id 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class SearchHeaderBinding extends RecyclerScreenBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Include entries are keyed by their parent slot: "no_search_layout" sits under
        // the root in slot 0 and lands in slot 4, and "exchange_trade_home_header" sits under slot
        // 1 and lands in slot 3.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"no_search_layout"},
            new int[] {4},
            new int[] {2131558941});
        sIncludes.setIncludes(1,
            new String[] {"exchange_trade_home_header"},
            new int[] {3},
            new int[] {2131558558});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        // Slots 2 and 5 are found by id; slot 2 is not a data binding include but a plain view.
        sViewsWithIds.put(R.id.rvBaseList, 5);
    }

    public long dirtyFlags = -1L;

    public SearchHeaderBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (GridItemBinding) bindings[3],
                (LinearLayout) bindings[1],
                bindings[2] != null ? HeaderViewBinding.bind((View) bindings[2]) : null,
                (DetailBaseBinding) bindings[4],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[5]
        );
        ViewDataBinding topBarBinding = topBar;
        if (topBarBinding != null) {
            topBarBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // Like topBar, the footer is linked so the library routes its rebind requests through this
        // binding.
        ViewDataBinding footerBinding = footer;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(topBar);
        executeBindingsOn(footer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags come first, then topBar, then footer; the first one with pending work returns
        // true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both includes are invalidated together with this binding, so all three are rebound on
        // the next pass.
        topBar.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer and local field 1 is the topBar, and each sets its own bit.
        // For example, a topBar change with field id 0 after invalidateAll turns 0x4 into 0x6.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((app.databinding.DetailBaseBinding) object, fieldId);
            case 1 :
                return onChangeTopBar(fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(app.databinding.DetailBaseBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * It takes only the field id, because the changed binding is not needed to set the bit.
     */
    public final boolean onChangeTopBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
