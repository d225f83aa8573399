/*
 * Concrete binding for the simple layout. mapBindings fills a 5-slot array from the id table, but
 * only slot 0, the root container, is kept. There are no variables or observed fields, so the
 * dirty flag only marks a pending rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SimpleLayoutBindingImpl extends SimpleLayoutBinding  {

  /**
   * Ids map to slots 1 to 4; those views are located during mapping, but no field holds them.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362137, 1);
    sViewsWithIds.put(2131363755, 2);
    sViewsWithIds.put(2131363754, 3);
    sViewsWithIds.put(2131363756, 4);
  }

  public SimpleLayoutBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SimpleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ConstraintLayout) bindings[0]
      );
    // Clears the container's tag, then stores this binding on the root under a keyed tag.
    this.simpleContainer.setTag(null);
    root.setTag(2131362219, this);
    // Called last, so the rebind request sees a fully built binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean u(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set initially, and the constructor's invalidateAll narrows the value to 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
