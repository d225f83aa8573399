package ralrevik.application.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** The PIN keypad helper the activity tests share: pressing the keypad's digit keys. */
public final class PinKeypad {
    private PinKeypad() {
    }

    /** Presses the keypad's digit keys, as the user does. */
    public static void type(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) key(activity.getWindow().getDecorView(), String.valueOf(digit)).performClick();
    }

    private static Button key(View v, String digit) {
        if (v instanceof Button && digit.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = key(((ViewGroup) v).getChildAt(i), digit);
                if (b != null) return b;
            }
        }
        return null;
    }
}
