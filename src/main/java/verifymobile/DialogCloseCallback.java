/*
 * Listener that hides its dialog on the negative action and does nothing on the positive one.
 */
package verifymobile;

import app.ui.dialog2.SimpleMessageDialog;

public final class DialogCloseCallback implements SimpleMessageDialog.Listener {

  public final SimpleMessageDialog dialog;

  public DialogCloseCallback(SimpleMessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onPositive() {
  }

  @Override
  public final void onNegative() {
    dialog.hide();
  }
}
