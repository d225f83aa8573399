/*
 * Forwards a view click to the static PinFragment.onKeypadClick, passing the fragment given at
 * construction. The stored int picks a switch branch, and every value, 0 or any other, leads to
 * that same call.
 */
package app.fees;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PinFragment onKeypadClick;
    public final int switching_field;

    public ActionClickListener(PinFragment pinFragment, int i) {
        switching_field = i;
        onKeypadClick = pinFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = switching_field;
        final PinFragment pinFragment = onKeypadClick;
        switch (i) {
            case 0:
                PinFragment.onKeypadClick(pinFragment, view);
                return;
            default:
                PinFragment.onKeypadClick(pinFragment, view);
                return;
        }
    }
}
