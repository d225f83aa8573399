/*
 * Binds an orders screen that switches between a loading shimmer and a scrollable list, with an
 * included empty-state layout. The constructor maps five slots, two of them included layouts, and
 * registers both child bindings. setEmptyState and setLoading store values in OrderListBinding3
 * and set dirty bits. executeBindings turns the loading value into two visibilities, pushes the
 * empty state into its child, then runs both children's own passes. Changes reported by either
 * child mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel;

public final class MergedOrdersBinding2 extends OrderListBinding3 {

  /**
   * Sized to the five binding slots so mapBindings can place the included layouts by slot.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1 emptyStateBinding, 0x2 shimmerBinding, 0x4 emptyState,
  // 0x10 loading, 0x20 everything
  public long mDirtyFlags = -1L;

  static {
    // Under the root in slot 0, the two named layouts are included into slots 2 and 3 in that
    // order, each with its layout resource id.
    sIncludes.setIncludes(0,
      new String[] {"layout_order_summary_trade_history_shimmer", "fragment_merged_order_empty_state"},
      new int[] {2, 3},
      new int[] {2131558765, 2131558599});
    sViewsWithIds = new SparseIntArray();
    // Slot 4, the list, is filled by view id.
    sViewsWithIds.put(2131363317, 4);
  }

  public MergedOrdersBinding2(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MergedOrdersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewBindingBase) bindings[2], (EmptyStateBinding) bindings[3],
        (RecyclerView) bindings[4], (ScrollView) bindings[1]);
    // Registers the child as contained, so this binding's passes drive it instead of it rebinding
    // on its own.
    setContainedBinding(this.shimmerBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.emptyStateBinding);
    this.scrollView.setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked after the lock is released. Pending work in either included layout
    // counts as pending here.
    if (shimmerBinding.hasPendingBindings()) {
        return true;
    }
    if (emptyStateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (36 == variableId) {
      setEmptyState((MergedOrderEmptyStateViewState) variable);
    }
    else if (39 == variableId) {
      OrderSummaryViewModel vm = (OrderSummaryViewModel) variable;
    }
    else if (19 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the empty-state child and 1 is the shimmer child. Only fieldId 0 from
    // either child sets a dirty bit.
    switch (localFieldId) {
      case 0 :
        EmptyStateBinding EmptyStateBindingObj = (EmptyStateBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        ViewBindingBase ShimmerBindingObj = (ViewBindingBase) object;
        return onChangeShimmerBinding(fieldId);
      default:
        return false;
    }
  }

  public final boolean onChangeShimmerBinding(int fieldId) {
    // The shimmer child's change sets 0x2, which no mask in executeBindings tests. Its own pass
    // still runs through executeBindingsOn.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MergedOrderEmptyStateViewState emptyState = this.emptyState;
    java.lang.Boolean loading = this.loading;
    int shimmerVisibility = 0;
    int scrollViewVisibility = 0;

    // 0x30 is the loading bit plus the everything bit, so visibilities are recomputed after
    // setLoading or invalidateAll.
    if ((dirtyFlags & 0x30L) != 0) {
      // A null loading value unboxes to false. With no value set, the shimmer is therefore GONE
      // and the scroll view VISIBLE.
      boolean loadingValue = ViewDataBinding.safeUnbox(loading);
      if ((dirtyFlags & 0x30L) != 0) {
        dirtyFlags |= loadingValue ? 0x200L : 0x100L;
      }
      boolean notLoading = !loadingValue;
      if ((dirtyFlags & 0x30L) != 0) {
        dirtyFlags |= notLoading ? 0x80L : 0x40L;
      }
      // shimmer while loading, the list otherwise
      shimmerVisibility = loadingValue ? View.VISIBLE : View.GONE;
      scrollViewVisibility = notLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.shimmerBinding.getRoot().setVisibility(shimmerVisibility);
      this.scrollView.setVisibility(scrollViewVisibility);
    }
    // 0x24 is the empty-state bit plus the everything bit. After setLoading alone (0x10) this step
    // is skipped and the child keeps its previous state.
    if ((dirtyFlags & 0x24L) != 0) {
      this.emptyStateBinding.setViewState(emptyState);
    }
    // Children run after their inputs were set above, so the empty-state child renders the state
    // passed in this same pass.
    executeBindingsOn(this.shimmerBinding);
    executeBindingsOn(this.emptyStateBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The everything bit alone is enough because 0x20 lies in both masks. The children are
        // invalidated too so they also redo all their bindings.
        mDirtyFlags = 0x20L;
    }
    shimmerBinding.invalidateAll();
    emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setEmptyState(@Nullable MergedOrderEmptyStateViewState EmptyState) {
    this.emptyState = EmptyState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void setLoading(@Nullable java.lang.Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
}
