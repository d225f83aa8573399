package listeners;

import android.view.View;

/** Receives the clicks of the buttons a data-binding layout wires to its view model. */
public interface ButtonClickListener {
    void onButtonClick(View view);
}
