/*
 * Binds the merged orders screen: a tabbed pager with its toolbar area, plus an included
 * empty-state layout shown in their place. The emptyState view state arrives through
 * setEmptyState, directly or by setVariable id 36, which marks a dirty bit and requests a rebind.
 * executeBindings reads that state's visibility flag, toggles frameTop, viewPager2 and the
 * included root in opposite directions, passes the state on and runs the included binding held in
 * toolbarMain. Invalidation and pending checks are forwarded to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.orders.viewmodel.OrderViewModel;
import ralrevik.application.R;
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public final class MergedOrderFragmentBinding extends OrdersTabsBinding {
  /**
   * Declares one included layout. It is inflated under slot 0 of the 19-entry bindings array and
   * stored in slot 3, which the constructor hands to the superclass as an EmptyStateBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(19);

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0,
            new String[] {"fragment_merged_order_empty_state"},
            new int[] {3},
            new int[] {R.layout.fragment_merged_order_empty_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_top, 4);
    sViewsWithIds.put(R.id.frame_order_toolbar_main, 5);
    sViewsWithIds.put(R.id.toolbar_main, 6);
    sViewsWithIds.put(R.id.order_tabs, 7);
    sViewsWithIds.put(R.id.barrier, 8);
    sViewsWithIds.put(R.id.shimmerFrameLayout2, 9);
    sViewsWithIds.put(2131361849, 10);
    sViewsWithIds.put(R.id.order_tabs_bars_new, 11);
    sViewsWithIds.put(R.id.divider_filter_middle, 12);
    sViewsWithIds.put(R.id.frame_bottom, 13);
    sViewsWithIds.put(R.id.order_type_chips, 14);
    sViewsWithIds.put(R.id.order_sort_date_button, 15);
    sViewsWithIds.put(R.id.order_search_date_text_view, 16);
    sViewsWithIds.put(R.id.order_sort_state_button, 17);
    sViewsWithIds.put(R.id.order_states_text_view, 18);
  }

  /**
   * Dirty bits, changed only under synchronized(this): 0x1 means the included binding changed, 0x2
   * means the empty state was set, and 0x8 means a full rebind was requested.
   */
  public long mDirtyFlags = -1L;

  public MergedOrderFragmentBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private MergedOrderFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[11]
        , (ShimmerFrameLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (View) bindings[12]
        , (View) bindings[8]
        , (View) bindings[18]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[13]
        , (LinearLayoutCompat) bindings[15]
        , (TabLayout) bindings[7]
        , (EmptyStateBinding) bindings[3]
        , (ShimmerFrameLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (ViewPager2) bindings[2]
        );
    FrameLayout frameTop = (FrameLayout) bindings[4];
    LinearLayoutCompat orderTypeChips = (LinearLayoutCompat) bindings[14];
    this.frameTop.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Routes rebind requests from the included binding through this binding.
    setContainedBinding(this.toolbarMain);
    this.viewPager2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * 0x8 falls inside the 0xa mask in executeBindings, so a full rebind recomputes every
   * visibility. The included binding is invalidated as well.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    toolbarMain.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarMain.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Id 36 goes to setEmptyState. Id 40 returns true without changing state here, and any other id
   * returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 36 :
            setEmptyState((MergedOrderEmptyStateViewState) variable);
        return true;
        case 40 :
            OrderViewModel orderViewModel = (OrderViewModel) variable;
        return true;
    }
    return false;
  }

  @Override
  public final void setEmptyState(MergedOrderEmptyStateViewState EmptyState) {
    this.emptyState = EmptyState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of id 36 and schedules executeBindings. Bit 0x2 makes the next pass
    // recompute the empty-state visibility.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void refreshViewState() {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        EmptyStateBinding ToolbarMain = (EmptyStateBinding) object;
        // Only fieldId 0, a change of the whole object, marks the binding dirty; other field ids
        // return false.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared in one locked step. A change that arrives while views are being
    // updated therefore sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MergedOrderEmptyStateViewState emptyState = this.emptyState;
    int orderEmptyStateError = 0;
    int orderEmptyStateLoading = 0;

    // 0xa is 0x8 | 0x2, so the state is re-read only after invalidateAll or setEmptyState. A null
    // state or null visibility unboxes to false, which shows the content and hides the empty
    // layout. A value of true makes frameTop and viewPager2 GONE and the included root VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {
        boolean emptyStateVisibility = safeUnbox(emptyState != null ? emptyState.getVisibility() : null);
        if ((dirtyFlags & 0xaL) != 0) {
            if (emptyStateVisibility) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }
        // the empty state replaces the tab content while it is visible
        orderEmptyStateLoading = emptyStateVisibility ? View.GONE : View.VISIBLE;
        orderEmptyStateError = emptyStateVisibility ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.frameTop.setVisibility(orderEmptyStateLoading);
        this.toolbarMain.getRoot().setVisibility(orderEmptyStateError);
        this.toolbarMain.setViewState(emptyState);
        this.viewPager2.setVisibility(orderEmptyStateLoading);
    }
    // Runs the included binding's pending work after its view state was set above, even when
    // nothing here was dirty.
    executeBindingsOn(this.toolbarMain);
  }
}
