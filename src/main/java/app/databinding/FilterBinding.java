/*
 * Concrete filter binding. mapBindings fills a nine-slot array; the constructor casts the slots
 * into FilterBaseBinding's fields, links the no-filter include, then marks everything dirty. Bit
 * 0x1 records a change in that include and 0x2 a full invalidation, and executeBindings clears
 * both before delegating to the include's g. The header is bound directly from its own view, so
 * the invalidate and pending checks here never touch it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterBinding extends FilterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes.a(0,
            new int[] {2},
            new int[] {2131558752},
            new String[] {"layout_no_filter_pair"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362464, 1);
        sViewsWithIds.put(2131361923, 3);
        sViewsWithIds.put(2131364020, 4);
        sViewsWithIds.put(2131363482, 5);
        sViewsWithIds.put(2131363497, 6);
        sViewsWithIds.put(2131362073, 7);
        sViewsWithIds.put(2131363463, 8);
    }

    public FilterBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (CheckBox) bindings[7]
            , bindings[1] != null ? TwoButtonLayoutBinding2.bind((View) bindings[1]) : null
            , (TextPairBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[6]
            );
        if (this.noFilterLayout != null) {
            this.noFilterLayout.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.noFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable)  {
        // Reports every variable as set while storing nothing.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the no-filter layout, is observed. For it, fieldId 0 sets bit 0x1
        // and returns true; any other fieldId returns false.
        if (localFieldId != 0) {
            return false;
        }
        // the included no-filter layout changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing first keeps any change flagged while the include runs for the next pass.
            mDirtyFlags = 0;
        }
        noFilterLayout.g();
    }
}
