/*
 * Binds a LinearLayout that holds two included child bindings, a divider View and a RecyclerView.
 * The child bindings are a DetailRowsBinding in slot 1 and a StatsRowBinding in slot 2; the
 * divider and list are mapped by id. f(), j() and l() act on this binding's pendingFlags and then
 * reach both children, so the parent reads as dirty whenever either child does. o() sets a
 * separate bit for local field ids 0 and 1 when fieldId is 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderListBinding extends HeaderListBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Only slots 3 and 4 come from ids. Slots 1 and 2 are filled through includes.
   */
  public static final SparseIntArray viewIdMap;

  static  {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // both layouts are included inside the root view as bindings 1 and 2
    includes.a(
        0,
        new int[] {1, 2},
        new int[] {2131558627, 2131558975},
        new String[] {"header_settlement", "row_order_heder_settlement"});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362248, 3);
    viewIdMap.put(2131363400, 4);
  }

  public long pendingFlags;

  public HeaderListBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
    // The size 5 covers slots 0 to 4, including the two include slots.
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 5, includes, viewIdMap));
  }

  private HeaderListBinding(View _root, DataBindingComponent bindingComponent,
      Object[] _bindingComponents) {
    // Slots 1 and 2 hold child bindings, not views, so they are cast to binding types.
    super(bindingComponent, _root, (LinearLayout) _bindingComponents[0], (View) _bindingComponents[3], (DetailRowsBinding) _bindingComponents[1], (RecyclerView) _bindingComponents[4], (StatsRowBinding) _bindingComponents[2]);
    this.pendingFlags = -1L;
    ((LinearLayout) _bindingComponents[0]).setTag(null);
    // Sets each child's p to this binding when that child exists.
    ViewDataBinding child1 = this.headerSettlement;
    if ((child1 != null)) {
      child1.p = this;
    }
    ViewDataBinding child0 = this.rowOrderHeader;
    if ((child0 != null)) {
      child0.p = this;
    }
    // registers this binding on its root view
    _root.setTag(2131362219, this);
    this.l();
  }

  @Override
  public final void f() {
    synchronized(this) {
        pendingFlags = 0;
    }
    // After clearing its own mask, calls g() on each child, headerSettlement first.
    this.headerSettlement.g();
    this.rowOrderHeader.g();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // The children are checked only when this binding's own mask is 0, and the first child
    // returning true ends the checks.
    if (this.headerSettlement.j()) {
      return true;
    }
    if (this.rowOrderHeader.j()) {
      return true;
    }
    return false;
  }

  @Override
  public final void l() {
    synchronized(this) {
        // l() uses bit 4, which leaves bits 1 and 2 for o(), so the three sources never share a
        // bit.
        pendingFlags = 4L;
    }
    // Passes l() on to both children before calling q() on this binding.
    this.headerSettlement.l();
    this.rowOrderHeader.l();
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Example: starting from a mask of 0, o(0, 0, x) makes it 1 and o(1, 0, x) then makes it 3.
    // Any nonzero fieldId, or any other local field id, returns false and leaves the mask
    // unchanged.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized(this) {
              pendingFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1: return onChangeHeaderSettlement(fieldId);
    }
    return false;
  }

  @Override
  public final boolean u(int lifecycle, Object object) {
    return true;
  }

  /**
   * Handles local field 1, which o() delegates here. Only fieldId 0 sets bit 2.
   */
  public final boolean onChangeHeaderSettlement(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          pendingFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
