/*
 * Concrete binding for a card with an image, two text views and a divider, and no bound variables.
 * The public constructor has mapBindings walk the root once and fill a five-slot array. The
 * private constructor casts those slots into the fields of ImageLabelBinding. The dirty flag only
 * records that the first pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageCardBinding extends ImageLabelBinding {

  /**
   * Maps view ids to their slot in the bindings array. Slot 0 holds the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and any
   * nonzero value makes hasPendingBindings report true.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131363843, 1);
    sViewsWithIds.put(2131362768, 2);
    sViewsWithIds.put(2131363766, 3);
    sViewsWithIds.put(2131364365, 4);
  }

  public ImageCardBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 is the image, slots 3 and 1 are the two
    // texts, and slot 4 is the divider.
    super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1], (View) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
