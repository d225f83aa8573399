/*
 * Closes the host activity of the held PinFragment from a SimpleMessageDialog, so the positive and
 * the negative button both end the screen in the same way.
 */
package app.fees;

import app.ui.dialog2.SimpleMessageDialog;

public final class ConfirmationHostListener implements SimpleMessageDialog.Listener {
    public final PinFragment onAuthSuccess;

    public ConfirmationHostListener(PinFragment pinFragment) {
        this.onAuthSuccess = pinFragment;
    }

    @Override
    public final void onPositive() {
        onAuthSuccess.getActivity().finish();
    }

    @Override
    public final void onNegative() {
        onAuthSuccess.getActivity().finish();
    }
}
