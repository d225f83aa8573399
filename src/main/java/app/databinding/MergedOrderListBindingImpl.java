/*
 * Concrete binding for the merged order list. mapBindings fills an 8-slot array, and an include on
 * slot 0 puts the empty-state and loading-state layouts into slots 2 and 3. setEmptyState and
 * changes in the two includes set dirty bits. executeBindings turns the empty-state variable into
 * visibility for the empty-state view and the loading shimmer, then passes the state to the
 * empty-state binding.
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

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class MergedOrderListBindingImpl extends MergedOrderListBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots. The include on slot 0 places the two included layouts in slots 2 and 3, with
    // their layout ids and names given in the same order.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.a(0,
      new int[] {2, 3},
      new int[] {2131558599, 2131558718},
      new String[] {"fragment_merged_order_empty_state", "item_loading_state"});
    // Slot 1 is the loading header view, 4 the shimmer, 5 the root LinearLayout, 6 the list and 7
    // the progress bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361910, 1);
    sViewsWithIds.put(2131363517, 4);
    sViewsWithIds.put(2131363523, 5);
    sViewsWithIds.put(2131363301, 6);
    sViewsWithIds.put(2131363376, 7);
  }

  public MergedOrderListBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MergedOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is bound through RowBinding.bind when present. Otherwise loadingHeader is
    // null.
    super(root
      , (LinearLayout) bindings[5]
      , (ProgressBar) bindings[7]
      , (RecyclerView) bindings[6]
      , (ShimmerFrameLayout) bindings[4]
      , bindingComponent
      , (EmptyStateBinding) bindings[2]
      , (TextHeaderBinding) bindings[3]
      , bindings[1] != null ? RowBinding.bind((View) bindings[1]) : null
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Each include is linked back to this binding only if it was found.
    if (this.loadingState != null) {
      this.loadingState.p = this;
    }
    if (this.emptyStateView != null) {
      this.emptyStateView.p = this;
    }
    // Stores this binding on the root view under a keyed tag before the first invalidation.
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit map: 0x1 loadingState, 0x2 emptyStateView, 0x4 the emptyState variable, 0x10 full
      // invalidation.
      mDirtyFlags = 0x10L;
    }
    // Both includes are invalidated too, so the next pass rebinds them as well.
    emptyStateView.invalidateAll();
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending work for this list.
    if (emptyStateView.hasPendingBindings()) {
        return true;
    }
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean u(int variableId, Object variable)  {
    // Returns true for id 36, which stores the state, and for id 40, which is accepted without
    // storing anything. Any other id returns false.
    boolean variableSet = true;
    if (36 == variableId) {
      setEmptyState((MergedOrderEmptyStateViewState) variable);
    }
    else if (40 != variableId) {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEmptyState(MergedOrderEmptyStateViewState EmptyState) {
    // Sets 0x4, which executeBindings tests through the 0x14 mask, then notifies observers of
    // property 36 and schedules a rebind.
    this.mEmptyState = EmptyState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Slot 0 (loadingState) sets 0x1 and slot 1 (emptyStateView) sets 0x2. Only fieldId 0 counts.
    switch (localFieldId) {
      case 0 :
        // loadingState changed
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeEmptyStateView(fieldId);
    }
    return false;
  }
  public final boolean onChangeEmptyStateView(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MergedOrderEmptyStateViewState emptyState = mEmptyState;
    int shimmerLayoutRoot = 0;
    int emptyStateViewRoot;

    // 0x14 combines the emptyState variable (0x4) and full invalidation (0x10). Visibility is
    // recomputed only when one of these bits is set.
    if ((dirtyFlags & 0x14L) != 0) {
        Boolean emptyStateFilterApply = null;
        Boolean emptyStateVisibility = null;

            if (emptyState != null) {
                // read emptyState.filterApply
                emptyStateFilterApply = emptyState.isFilterApply();
                // read emptyState.visibility
                emptyStateVisibility = emptyState.getVisibility();
            }

        // safeUnbox turns a null Boolean into false, so a null emptyState gives both visible and
        // filterApplied as false.
        boolean filterApplied = safeUnbox(emptyStateFilterApply);
        boolean visible = safeUnbox(emptyStateVisibility);
        if((dirtyFlags & 0x14L) != 0) {
            if(visible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Example: a state with visibility true gives VISIBLE, while false or a null state gives
        // GONE.
        emptyStateViewRoot = visible ? View.VISIBLE : View.GONE;
        // the loading shimmer shows only while visible and no filter is applied
        boolean showShimmer = !filterApplied & visible;
        if((dirtyFlags & 0x14L) != 0) {
            if(showShimmer) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // shimmerLayoutRoot starts at 0, which equals View.VISIBLE, so only the GONE case needs
        // setting. For example, visible true with no filter gives shimmer VISIBLE, and visible
        // true with a filter gives shimmer GONE.
        if (!showShimmer) {
            shimmerLayoutRoot = View.GONE;
        }
    }
    else {
        // This value is never applied when neither bit is set, because the view updates below use
        // the same mask.
        emptyStateViewRoot = 0;
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // e on each include receives its computed visibility, and the state object itself is then
        // handed to the empty-state binding.
        this.loadingState.e.setVisibility(shimmerLayoutRoot);
        this.emptyStateView.e.setVisibility(emptyStateViewRoot);
        this.emptyStateView.setViewState(emptyState);
    }
    // The includes are run on every pass, even when no bit of this binding was set.
    emptyStateView.g();
    loadingState.g();
  }
  /**
   * All bits are set at construction, then the constructor's invalidateAll narrows the value to
   * 0x10.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
