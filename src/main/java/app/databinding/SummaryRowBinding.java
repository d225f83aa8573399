/*
 * Concrete binding for a summary row: a LinearLayout container with three text views and no bound
 * variables. mapBindings fills four slots using the id map, and the private constructor passes
 * them to CardBaseBinding. The single dirty flag only marks the first pass as pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SummaryRowBinding extends CardBaseBinding {

  /**
   * Slots 1 to 3 come from these ids. Slot 0 is the container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131364105, 1);
    sViewsWithIds.put(2131364107, 2);
    sViewsWithIds.put(2131364104, 3);
  }

  public SummaryRowBinding(@NonNull View root,
      DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // CardBaseBinding takes the root first and the component last, and the text views in slot
    // order 3, 1, 2.
    super(root, (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[2], bindingComponent);
    this.container.setTag(null);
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
      // With nothing bound, a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until the requested pass runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
