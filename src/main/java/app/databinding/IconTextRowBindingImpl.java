/*
 * Concrete binding for a row with an icon and a label inside a LinearLayout. The constructor maps
 * three view slots, passes slot 0 to ContentBaseBinding as contentLayout, tags the root with
 * itself and schedules a first rebind through invalidateAll. With no variables or observed fields,
 * its only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class IconTextRowBindingImpl extends ContentBaseBinding {
  /**
   * Finds the icon (slot 1) and the label (slot 2) by view id; slot 0 is not in this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(2131362758, 1);
    viewIdMap.put(2131363969, 2);
  }

  public IconTextRowBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    // 3 is the slot count; null means the layout has no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        );
    // views that have no field in the base binding
    AppCompatImageView iconView = (AppCompatImageView) bindings[1];
    TextView labelView = (TextView) bindings[2];
    contentLayout.setTag(null);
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

  /**
   * No observed fields exist, so every change notification is ignored with false.
   */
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
