/*
 * Binds a layout made of a scroll container, a list and one included layout, and treats the
 * included layout's binding as a child. The constructor maps four slots and sets the child's p
 * field to this binding. It then clears a view tag, registers itself on the root view and calls
 * l(). f(), j() and l() each act on this binding's own flags first and then call into the child,
 * so pending work in either one counts as pending. o() marks the flags only for field 0 of the
 * child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.R;

public final class CoinSearchBinding extends NoDataListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 with every bit set, until l() in the constructor assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"no_search_layout"};
        // Registers the included layout at slot 2, nested in the view at slot 1; the constructor
        // reads slot 2 as the child binding.
        sIncludes.a(1, new int[]{2}, new int[]{2131558941}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContainer, 3);
    }

    public CoinSearchBinding(@NonNull View rootView, DataBindingComponent component) {
        // The slot count 4 must exceed every index read in the constructor, which uses 0 to 3.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, sIncludes, sViewsWithIds));
    }

    private CoinSearchBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (DetailBaseBinding) bindings[2], (NestedScrollView) bindings[0], (RecyclerView) bindings[3]);
        // Link the included layout back to this binding
        ViewDataBinding included = this.noDataLayout;
        if (included != null) {
            included.p = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        scrollContainer.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        noDataLayout.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            // A change inside the included layout alone still makes this return true, because the
            // child is asked after this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noDataLayout.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1 from o(); the flags
            // stay non-zero until f() zeroes them.
            mDirtyFlags = 0x2L;
        }
        noDataLayout.l();

        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        DetailBaseBinding item = (DetailBaseBinding) object;
        // Only field id 0 of the child sets bit 0x1; any other field id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
