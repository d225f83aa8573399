package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kyc.ui.KycFragment;

/**
 * The binding of list_item_tabs, a row of the global KYC's status list (KycTabAdapter): the tab's icon, name, status
 * badge and status label, found by id. The app's mapper names no class for this layout, so the adapter makes it for
 * each row view it inflates.
 */
public final class KycTabItemBindingImpl extends ProfileHeaderBinding2 {

  public long mDirtyFlags = -1L;

  public KycTabItemBindingImpl(@NonNull View root) {
    super(null, root, root.findViewById(R.id.avatarView), root.findViewById(R.id.badgeView),
        root.findViewById(R.id.contentLayout), root.findViewById(R.id.nameLabel), root.findViewById(R.id.emailLabel));
    // marks the root view as owned by this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void setModel(KycFragment model) {
    mModel = model;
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
