/*
 * Concrete binding for an info card with price, change and label text views and no bound
 * variables. mapBindings fills a six-slot array using the id map. The private constructor hands
 * three of the text views to TextLabelsBinding and clears the root's tag. The dirty flag only
 * tracks whether the first, empty binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class InfoCardBinding extends TextLabelsBinding {

  /**
   * Slots 1 to 5 come from these ids. Slot 0 is the root LinearLayoutCompat.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131363007, 1);
    sViewsWithIds.put(2131362500, 2);
    sViewsWithIds.put(2131363765, 3);
    sViewsWithIds.put(2131362091, 4);
    sViewsWithIds.put(2131363958, 5);
  }

  public InfoCardBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes priceView, slot 3 changeView and slot 5 labelView, following the parent's
    // parameter order rather than slot order.
    super(bindingComponent, root, (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3], (TextView) bindings[5]);
    ImageView imageView = (ImageView) bindings[2];
    ConstraintLayout container = (ConstraintLayout) bindings[1];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
    // Nothing is bound, so a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until the requested pass runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
