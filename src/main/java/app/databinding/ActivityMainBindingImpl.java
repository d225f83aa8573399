/*
 * Binds the main screen layout and its included toolbar binding. The public constructor has
 * mapBindings fill a 16-slot view array, and the private constructor casts those slots into
 * ToolbarContentBinding4's fields, links the toolbar binding to this one and calls invalidateAll.
 * Pending work is tracked in mDirtyFlags under the object's lock: invalidateAll sets bit 0x2, and
 * a whole-object change reported for the toolbar sets bit 0x1. Refreshes, pending checks and
 * invalidation all reach the included toolbar too, so both bindings are rebuilt together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityMainBindingImpl extends ToolbarContentBinding4 {
  /**
   * Passed to mapBindings to describe the included toolbar_main layout; slot 1 of the result is
   * cast to ToolbarBaseBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Finds slots 2 to 15 by view id; slots 0 and 1 are not in this map.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at -1, with all bits set, until invalidateAll in the constructor narrows it to 0x2; any
   * nonzero value counts as pending.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.a(0, new int[] {1}, new int[] {2131559014}, new String[] {"toolbar_main"});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362915, 2);
    viewIdMap.put(2131362667, 3);
    viewIdMap.put(2131363676, 4);
    viewIdMap.put(2131364316, 5);
    viewIdMap.put(2131362279, 6);
    viewIdMap.put(2131363142, 7);
    viewIdMap.put(2131363136, 8);
    viewIdMap.put(2131363379, 9);
    viewIdMap.put(2131364304, 10);
    viewIdMap.put(2131363044, 11);
    viewIdMap.put(2131364204, 12);
    viewIdMap.put(2131363112, 13);
    viewIdMap.put(2131364262, 14);
    viewIdMap.put(2131362771, 15);
  }

  public ActivityMainBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, viewIdMap));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes must line up with the base constructor's parameter order. For example, slot 6
    // becomes searchField and slot 0 becomes sectionFive. A wrong index either throws
    // ClassCastException or wires the wrong view.
    super(bindingComponent, root, (ToolbarBaseBinding) bindings[1], (EditText) bindings[6], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LinearLayout) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[5]);
    // views that have no field in the base binding
    ImageView imageView = (ImageView) bindings[3];
    LinearLayout topLayout = (LinearLayout) bindings[2];
    LinearLayout middleLayout = (LinearLayout) bindings[7];
    ProgressBar progressBar = (ProgressBar) bindings[9];
    TextView firstText = (TextView) bindings[4];
    TextView secondText = (TextView) bindings[10];
    // Stores this binding in the included binding's p field only when the toolbar slot is present.
    if (this.toolbar != null) {
      this.toolbar.p = this;
    }
    sectionFive.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Cleared before the toolbar is refreshed, so a change arriving during that call sets a bit
    // again instead of being wiped.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    this.toolbar.g();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Read outside the lock; pending work in the included toolbar also makes this binding report
    // pending.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 only, leaving bit 0x1 for toolbar notifications handled in o.
        mDirtyFlags = 0x2L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ToolbarBaseBinding changedToolbar = (ToolbarBaseBinding) object;
    // field id 0 stands for a change of every property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    return true;
  }
}
