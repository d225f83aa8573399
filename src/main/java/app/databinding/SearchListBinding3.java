/*
 * Binds a search list layout made of an EditText, an AppCompatImageView, a RecyclerView and a
 * nested DetailBaseBinding, toolbarInclude, in slot 1. The constructor maps five slots, links the
 * include back to this binding, tags the root and invalidates; rebinding only clears mDirtyFlags
 * and runs the include's pending bindings.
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

public final class SearchListBinding3 extends SearchListBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.a(0, new int[]{1}, new int[]{2131558941}, new String[]{"no_search_layout"});
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0 is the root LinearLayout and slot 1 the
        // DetailBaseBinding.
        VIEW_ID_MAP.put(2131362293, 2);
        VIEW_ID_MAP.put(2131362703, 3);
        VIEW_ID_MAP.put(2131363463, 4);
    }

    public long mDirtyFlags = -1L;

    public SearchListBinding3(@NonNull View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    private SearchListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EditText) bindings[2], (AppCompatImageView) bindings[3], (DetailBaseBinding) bindings[1], (RecyclerView) bindings[4]);
        if (this.toolbarInclude != null) {
            this.toolbarInclude.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed key so it can be read back with getTag.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.toolbarInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.toolbarInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind, separate from bit 1 set by o; the include is invalidated
            // along with it.
            this.mDirtyFlags = 2L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Only localFieldId 0 falls through to the fieldId check below; every other id returns
        // false at once, and 0 with fieldId 0 sets bit 1.
        switch (localFieldId) {
            default:
                return false;
            case 0:
        }

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object value) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
