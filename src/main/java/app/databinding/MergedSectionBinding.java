/*
 * Binds a static information panel that has no binding expressions. The constructor maps four view
 * slots, passes the root layout in slot 0 to EmptyStateBaseBinding as container, clears its tag
 * and registers the binding on the root. After that, each rebind only clears the dirty flag,
 * setVariable returns true for any id without storing it, and onFieldChange observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class MergedSectionBinding extends EmptyStateBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.not_info_hint_1, 1);
    sViewsWithIds.put(R.id.not_info_icon, 2);
    sViewsWithIds.put(R.id.not_info_hint_2, 3);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings clears it so that hasPendingBindings turns false.
   */
  public long mDirtyFlags = -1L;

  public MergedSectionBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private MergedSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    TextView infoHint = (TextView) bindings[2];
    ImageView infoIcon = (ImageView) bindings[1];
    TextView secondInfoHint = (TextView) bindings[3];
    this.container.setTag(null);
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
