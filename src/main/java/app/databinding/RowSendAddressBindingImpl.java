package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.sendaddress.SendAddressFragment;

/**
 * The binding of row_send_address, a saved address's card (coin icon, name, address, extra line;
 * the class the app's mapper names for it): the address headers (fragment_white_list_status's
 * SendAddressBinding) include it. Its views are found by id; the fragment is its one variable.
 */
public final class RowSendAddressBindingImpl extends AccountCardBinding {

  public long mDirtyFlags = -1L;

  public RowSendAddressBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, null, null, null, null, null);
    root.setTag(null);
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public final void setAccount(SendAddressFragment account) {
    mAccount = account;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
