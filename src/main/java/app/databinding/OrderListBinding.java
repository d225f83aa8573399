/*
 * Binds an order list screen that includes a toolbar layout and a no-search layout, each with its
 * own binding, plus a shimmer placeholder and a RecyclerView. mapBindings fills eight slots: the
 * root at 0, a FrameLayout at 1, the toolbar binding at 2, the no-search binding at 3 and
 * id-mapped views at 4 through 7. invalidateAll, hasPendingBindings and executeBindings each pass
 * on to both included bindings, and changes those bindings report set dirty bits of their own. A
 * ButtonClickListener can be set as variable 23 through u or setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import listeners.ButtonClickListener;
import ralrevik.application.R;

public final class OrderListBinding extends ShimmerListBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludedViews.a(0, new int[]{3},
                new int[]{R.layout.no_search_layout},
                new String[]{"no_search_layout"});
        sIncludedViews.a(1, new int[]{2},
                new int[]{R.layout.toolbar_main},
                new String[]{"toolbar_main"});
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.ordersList maps to slot 7, and bindings[7] is passed to the superclass as
        // the RecyclerView.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.iconView, 5);
        sViewsWithIds.put(R.id.shimmerContainer, 6);
        sViewsWithIds.put(R.id.ordersList, 7);
    }

    public OrderListBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludedViews, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[4], (ToolbarBaseBinding) bindings[2],
                (DetailBaseBinding) bindings[3], (RecyclerView) bindings[7],
                (ShimmerFrameLayout) bindings[5], (LinearLayout) bindings[6],
                (FrameLayout) bindings[1]);
        // Both included bindings are linked back to this one as their container, each only when
        // its slot held a binding.
        ViewDataBinding localToolbar = toolbar;
            if (localToolbar != null) {
                localToolbar.mContainingBinding = this;
            }
        ViewDataBinding noSearchLayout = detailId;
            if (noSearchLayout != null) {
                noSearchLayout.mContainingBinding = this;
            }

        ((LinearLayout) bindings[0]).setTag(null);
        frameContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
        toolbar.g();
        // Both included bindings are reached on every pass, after this binding's own flags are
        // cleared.
        detailId.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        if(toolbar.hasPendingBindings()) {
            return true;
        }
        // Either included binding with work pending makes this one report pending.
        if(detailId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 marks a full invalidation, separate from 0x1 and 0x2, which come from the
            // included bindings' changes. Example: invalidateAll followed by a toolbar field-0
            // change leaves 0x8 | 0x2 = 0xA.
            mDirtyFlags = 0x8;
        }
        toolbar.invalidateAll();
        detailId.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the no-search binding and 1 is the toolbar, matching the casts below;
        // any other id returns false.
        switch (localFieldId) {
            case 0 : {
                DetailBaseBinding noSearchBinding = (DetailBaseBinding) object;
                boolean changed = false;
                // field id 0 means the whole included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
                // Delegates to toolbar(int), which sets bit 0x2 only for field 0.
                return toolbar(fieldId);
            }
        }
        return false;
    }

    /**
     * Returns true only after OR-ing 0x2 into the flags for field 0; other field ids leave the
     * flags alone and return false.
     */
    public final boolean toolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // only variable id 23 is bound by this layout
        if (23 == variableId) {
            // The cast is unchecked, so an object that is not a ButtonClickListener throws
            // ClassCastException.
            setViewModel((ButtonClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ButtonClickListener viewModel) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
    }
}
