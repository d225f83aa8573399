package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of faq_earning_layout_item, an earnings FAQ row (the class the app's mapper names
 * for it): icon, answer, question and divider, found by id, with no variables.
 */
public final class FaqEarningLayoutItemBindingImpl extends ImageLabelBinding {

  public long mDirtyFlags = -1L;

  public FaqEarningLayoutItemBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, root.findViewById(R.id.iconView), root.findViewById(R.id.titleView),
        root.findViewById(R.id.subtitleView), root.findViewById(R.id.dividerView));
    root.setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
