/*
 * Concrete binding for the coin list item. mapBindings fills a 5-slot array using the id table,
 * and the private constructor casts slot 0 to the root layout and slots 1 to 4 to two images and
 * two text views. There are no variables or observed fields, so the dirty flag only marks a
 * pending rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconTextBindingImpl extends IconTextBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362199, 1);
    sViewsWithIds.put(2131363756, 2);
    sViewsWithIds.put(2131363754, 3);
    sViewsWithIds.put(2131362831, 4);
  }

  public IconTextBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 feeds txtFirst and slot 2 feeds txtSecond, which is the reverse of their slot order.
    super(bindingComponent, root
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (ImageView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // Clears the root layout's tag, then stores this binding on the root under a keyed tag.
    this.layout.setTag(null);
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
    // Accepts every variable id by returning true without storing anything.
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
   * All bits are set at construction, and the constructor's invalidateAll narrows the value to
   * 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
