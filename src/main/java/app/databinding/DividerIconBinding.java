/*
 * Binds a divider row layout that has no binding expressions. The constructor finds the tagged
 * views once through mapBindings, hands the two divider views to DividerPairBinding and registers
 * itself on the root. A rebind only clears a dirty flag, because the binding tracks no variables
 * or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class DividerIconBinding extends DividerPairBinding {
  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 holds the
   * root, so the array has 5 entries.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider_top, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.divider_bottom, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  /**
   * Read and written only under synchronized(this). invalidateAll sets bit 0x1 and executeBindings
   * resets it to 0, and hasPendingBindings reports exactly that value.
   */
  public long mDirtyFlags = -1L;

  public DividerIconBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private DividerIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[1]
        , (View) bindings[3]
        );
    ImageView icon = (ImageView) bindings[2];
    TextView title = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
