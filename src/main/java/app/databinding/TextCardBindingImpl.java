/*
 * Concrete binding for a card layout with a message view. mapBindings fills two slots, the base
 * constructor takes only the component and the root, and the constructor then tags the root and
 * calls invalidateAll. One dirty bit in mDirtyFlags, guarded by the object's lock, is its only
 * state, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class TextCardBindingImpl extends BaseLayoutBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Only the message view, slot 1, is found by view id.
    viewIdMap.put(2131363694, 1);
  }

  public TextCardBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 2 slots; slot 0 is the ConstraintLayout whose tag is cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  private TextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // view that has no field in the base binding
    TextView messageView = (TextView) bindings[1];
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    // Returns true for any variable id, storing nothing.
    return true;
  }
}
