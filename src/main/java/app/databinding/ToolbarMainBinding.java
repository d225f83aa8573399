/*
 * Binds a screen whose slot 0 view is a RelativeLayout and whose FrameLayout in slot 1 hosts an
 * included toolbar_main binding in slot 2. f(), j() and l() act on this binding's pendingFlags and
 * then forward to the child toolbarMain, so the parent reads as dirty while the child does. o()
 * sets bit 1 for local field 0 with fieldId 0, and l() uses bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarMainBinding extends SupportCenterBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Slots 3 to 9 come from ids; slots 1 and 2 come from the include entry.
   */
  public static final SparseIntArray viewIdMap;

  static  {
    // A capacity of 10 matches the size of the mapped array.
    includes = new ViewDataBinding.IncludedLayouts(10);
    // the toolbar_main layout is included as binding 2 inside view 1
    includes.a(
        1,
        new int[] {2},
        new int[] {2131559014},
        new String[] {"toolbar_main"});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131361934, 3);
    viewIdMap.put(2131363600, 4);
    viewIdMap.put(2131363598, 5);
    viewIdMap.put(2131363597, 6);
    viewIdMap.put(2131364385, 7);
    viewIdMap.put(2131363599, 8);
    viewIdMap.put(2131364420, 9);
  }

  public long pendingFlags;

  public ToolbarMainBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 10, includes, viewIdMap));
  }

  private ToolbarMainBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // Slot 2 is cast to a binding type because it holds the included toolbar's binding, not a
    // view.
    super(bindingComponent, _root, (ToolbarBaseBinding) _bindingComponents[2], (LinearLayout) _bindingComponents[6], (LinearLayout) _bindingComponents[5], (LinearLayout) _bindingComponents[8], (LinearLayout) _bindingComponents[4], (FrameLayout) _bindingComponents[1], (View) _bindingComponents[7], (View) _bindingComponents[9]);
    this.pendingFlags = -1L;
    // Sets the child's p to this binding when the child exists.
    ViewDataBinding child1 = this.toolbarMain;
    if ((child1 != null)) {
      child1.p = this;
    }
    ((RelativeLayout) _bindingComponents[0]).setTag(null);
    // The slot 1 FrameLayout also has its plain tag cleared, like the root.
    this.toolbarFrame.setTag(null);
    // registers this binding on its root view
    _root.setTag(2131362219, this);
    this.l();
  }

  @Override
  public final void f() {
    synchronized(this) {
        pendingFlags = 0;
    }
    // Calls g() on the child after this binding's mask is cleared.
    this.toolbarMain.g();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // The child is checked only when this binding's own mask is 0.
    if (this.toolbarMain.j()) {
      return true;
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized(this) {
        // Example: l() leaves the mask at 2. A later o(0, 0, x) makes it 3, while o(1, 0, x)
        // returns false and leaves it unchanged.
        pendingFlags = 2L;
    }
    // Passes l() on to the child before calling q() on this binding.
    this.toolbarMain.l();
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized(this) {
              pendingFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    return true;
  }
}
