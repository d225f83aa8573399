package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of earning_coin_item, the earnings list's row (the class the app's mapper names for
 * it): the views CardSummaryBinding finds by id, with no variables.
 */
public final class EarningCoinItemBindingImpl extends CardSummaryBinding {

  public long mDirtyFlags = -1L;

  public EarningCoinItemBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, null, null, null, null, null, null, null);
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
