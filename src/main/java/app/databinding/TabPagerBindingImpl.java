/*
 * Concrete binding for a tab-and-pager layout. mapBindings fills four slots: slot 2 becomes
 * tabLayout and slot 3 becomes viewPager in TabPagerBinding. The constructor then tags the root
 * with itself and calls invalidateAll. Its only state is one dirty bit in mDirtyFlags, guarded by
 * the object's lock and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBindingImpl extends TabPagerBinding {
  /**
   * Finds slots 1 to 3 by view id; slot 0, the ConstraintLayout, is not in this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(2131363007, 1);
    viewIdMap.put(2131363617, 2);
    viewIdMap.put(2131364462, 3);
  }

  public TabPagerBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 4 slots, with null for includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
    // view that has no field in the base binding
    LinearLayout headerLayout = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since only invalidateAll marks this binding dirty after construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so notifications return false.
    return false;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    return true;
  }
}
