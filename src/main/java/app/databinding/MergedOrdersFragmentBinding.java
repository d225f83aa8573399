/*
 * Binds the merged-orders fragment layout, whose empty state and order header follow a
 * MergedOrderEmptyStateViewState. setState stores the state, sets dirty bit 0x4 and requests a
 * rebind; invalidateAll sets 0x10 and also invalidates both included bindings. executeBindings
 * reads the state's visibility and filter flags. It shows the empty state when the state is
 * visible, shows the order header only when it is visible and no filter is applied, and then hands
 * the state to the empty-state binding. Changes inside the two watched includes set bits 0x1 and
 * 0x2 through o.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.orders.viewmodel.OrderViewModel;
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class MergedOrdersFragmentBinding extends MergedOrdersBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to slots 1 and 4 to 7 of the eight-slot bindings array; slots 2 and 3
     * hold the included bindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.a(0,
                new int[]{2, 3},
                new int[]{2131558599, 2131558718},
                new String[]{"fragment_merged_order_empty_state", "item_loading_state"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361910, 1);
        sViewsWithIds.put(2131363517, 4);
        sViewsWithIds.put(2131363523, 5);
        sViewsWithIds.put(2131363316, 6);
        sViewsWithIds.put(2131363376, 7);
    }

    /**
     * Bits: 0x1 header include changed, 0x2 empty-state include changed, 0x4 new state, 0x10 full
     * invalidation.
     */
    public long mDirtyFlags;

    public MergedOrdersFragmentBinding(@NonNull View root,
                                       DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MergedOrdersFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 holds a plain view, so it is wrapped with RowBinding.bind here; a missing view
        // gives a null loadingState.
        super(root, (LinearLayout) bindings[5]
                , (ProgressBar) bindings[7]
                , (RecyclerView) bindings[6]
                , (ShimmerFrameLayout) bindings[4]
                , bindingComponent
                , (EmptyStateBinding) bindings[2]
                , (TextHeaderBinding) bindings[3]
                , bindings[1] != null ? RowBinding.bind((View) bindings[1]) : null
        );
        // invalidateAll at the end of the constructor overwrites this with 0x10.
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding orderHeaderBinding = this.orderHeader;
        if (orderHeaderBinding != null) {
            orderHeaderBinding.p = this;
        }
        ViewDataBinding emptyStateBinding = this.emptyState;
        if (emptyStateBinding != null) {
            emptyStateBinding.p = this;
        }
        // Stores this binding on the root view as a keyed tag so it can be retrieved from the
        // view.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Starts at 0, which is View.VISIBLE, and is only changed to GONE below, so the header
        // stays visible unless the check hides it.
        int orderHeaderVisibility = 0;
        int emptyStateVisibility;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MergedOrderEmptyStateViewState state = this.state;
        // Mask 0x14 runs this block for a new state or a full invalidation; changes inside the
        // includes alone (0x1 or 0x2) skip it.
        if ((dirtyFlags & 0x14L) != 0) {

            Boolean stateIsFilterApply;
            Boolean stateVisibility;

            // read state.isFilterApply() and state.getVisibility()
            if (state != null) {
                stateIsFilterApply = state.isFilterApply();
                stateVisibility = state.getVisibility();
            } else {
                stateIsFilterApply = null;
                stateVisibility = null;
            }

            // A null state or null flags unbox to false, so with no state both the empty state and
            // the header end up GONE.
            boolean filterApplied = ViewDataBinding.safeUnbox(stateIsFilterApply);
            boolean visible = ViewDataBinding.safeUnbox(stateVisibility);

            if ((dirtyFlags & 0x14L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            emptyStateVisibility = visible ? View.VISIBLE : View.GONE;

            // the header is shown only when the state is visible and no filter is applied
            boolean showOrderHeader = !filterApplied & visible;

            if ((dirtyFlags & 0x14L) != 0) {
                if (showOrderHeader) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: visible true with filterApplied false keeps the header VISIBLE; a filter
            // being applied, or visible being false, hides it.
            if (!showOrderHeader) {
                orderHeaderVisibility = View.GONE;
            }
        } else {
            // Never written to a view, because the write block below checks the same mask.
            emptyStateVisibility = 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.orderHeader.e.setVisibility(orderHeaderVisibility);
            this.emptyState.e.setVisibility(emptyStateVisibility);
            // The state is passed on even when it is null.
            this.emptyState.setViewState(state);
        }
        emptyState.g();
        orderHeader.g();
    }

    /**
     * Reports pending work if this binding's own flags, checked under the lock, or either include
     * has any.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (orderHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Invalidating the includes too makes them rewrite all their views on the next pass.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        emptyState.invalidateAll();
        orderHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the header include and 1 the empty-state include; only field id 0
        // changes are recorded, and anything else returns false.
        switch (localFieldId) {
            case 0:
                TextHeaderBinding orderHeaderBinding = (TextHeaderBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) object;
                return onChangeEmptyState(fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x2 for a field id 0 change in the empty-state include and ignores other ids; 0x2
     * lies outside mask 0x14, so it does not redo the visibility logic.
     */
    public final boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 36 sets the state; any id other than 36 or 40 returns false.
        if (36 == variableId) {
            setState((MergedOrderEmptyStateViewState) variable);
        } else if (40 == variableId) {
            OrderViewModel viewModel = (OrderViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the state, marks bit 0x4 and notifies property 36 before requesting the rebind that
     * applies it.
     */
    @Override
    public final void setState(MergedOrderEmptyStateViewState State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void onRetry() {

    }
}
