/*
 * Concrete binding for the stats layout. mapBindings fills four slots, and the constructor passes
 * them to StatsBinding, tags the root with itself and calls invalidateAll. Its only state is one
 * dirty bit in mDirtyFlags, read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class StatsBindingImpl extends StatsBinding {
  /**
   * Finds slots 1 to 3 by view id; slot 0, passed as the container, is not in this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(2131362505, 1);
    viewIdMap.put(2131363699, 2);
    viewIdMap.put(2131362409, 3);
  }

  public StatsBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private StatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers do not follow field names: slot 3 becomes firstValue, slot 1 becomes
    // secondValue and slot 2 becomes thirdValue.
    super(root
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , bindingComponent
        );
    container.setTag(null);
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
    // No observed fields exist, so notifications always return false.
    return false;
  }

  @Override
  public final boolean u(int variableId, Object value) {
    return true;
  }
}
