/*
 * Binds a ten-slot layout that includes a toolbar layout at slot 2 and hands a TabLayout, a frame,
 * a View and a ViewPager2 to ViewPagerBaseBinding. The included toolbar binding is tied into dirty
 * tracking: l() writes flag 4 and then calls the toolbar's l(). j() is true when either binding
 * reports dirty, and f() clears the local flags before calling the toolbar's g(). o() sets bit 1
 * for field 0 of local field 0, and u() accepts only variable id 39.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel;

public final class MainTabsBinding extends ViewPagerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  // -1 marks every binding as dirty until the first rebind
  public long mDirtyFlags = -1L;

  static {
    String[] includedLayouts = {"toolbar_main"};
    // Slot 2 here is the same slot the constructor casts to ToolbarBaseBinding. The size 10
    // matches both IncludedLayouts(10) and the count passed to n, and the highest slot read is 9.
    sIncludes.a(1, new int[] {2}, new int[] {2131559014}, includedLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363007, 3);
    sViewsWithIds.put(2131363627, 4);
    sViewsWithIds.put(2131363628, 5);
    sViewsWithIds.put(2131363166, 6);
    sViewsWithIds.put(2131363621, 7);
    sViewsWithIds.put(2131364365, 8);
    sViewsWithIds.put(2131364376, 9);
  }

  public MainTabsBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MainTabsBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (ToolbarBaseBinding) bindings[2]
        , (TabLayout) bindings[7]
        , (FrameLayout) bindings[1]
        , (View) bindings[8]
        , (ViewPager2) bindings[9]
        );
    LinearLayout llHeader = (LinearLayout) bindings[3];
    ConstraintLayout clMainLayout = (ConstraintLayout) bindings[6];
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[4];
    LinearLayout shimmerContent = (LinearLayout) bindings[5];
    // When the toolbar binding is null, the assignment to p is skipped.
    ViewDataBinding includedBinding = toolbar;
    if (includedBinding != null) {
      includedBinding.p = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    frame.setTag(null);
    root.setTag(2131362219, this);
    l();
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    toolbar.g();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // This check runs outside the lock and only after the local flags read as zero, so the toolbar
    // is not consulted when this binding is already dirty.
    if (toolbar.j()) {
      return true;
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    toolbar.l();
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        // OR keeps earlier bits: after l() the flags are 4, and this call makes them 5, so j()
        // returns true until f() resets them.
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean u(int variableId, Object variable) {
    boolean variableSet;
    // Any other id returns false. For id 39, a value that is not an OrderSummaryViewModel throws
    // ClassCastException.
    if (39 == variableId) {
      OrderSummaryViewModel viewModel = (OrderSummaryViewModel) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
