/*
 * Concrete binding for a LinearLayout that wraps a RecyclerView. mapBindings fills two slots, slot
 * 1 becomes recyclerView in RecyclerListBinding2, and the constructor tags the root and calls
 * invalidateAll. One dirty bit in mDirtyFlags, guarded by the object's lock, is the only state,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBindingImpl extends RecyclerListBinding2 {
  /**
   * Only the RecyclerView, slot 1, is found by view id.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Stays -1 until invalidateAll in the constructor sets 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(2131363465, 1);
  }

  public ListContainerBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 2 slots, with null for includes since the layout has none.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  private ListContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so change notifications always return false.
    return false;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    return true;
  }
}
