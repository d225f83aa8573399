/*
 * Abstract binding that holds a dialog's two buttons and its title and message text views, all
 * passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonNegative;
    @NonNull
    public final Button buttonPositive;
    @NonNull
    public final TextView dialogMessage;
    @NonNull
    public final TextView dialogTitle;

    /**
     * Arguments are matched by position: button becomes the negative button, button2 the positive,
     * textView the message and textView2 the title.
     */
    public DialogActionsBaseBinding(Object obj, View view, Button button, Button button2, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.buttonNegative = button;
        this.buttonPositive = button2;
        this.dialogMessage = textView;
        this.dialogTitle = textView2;
    }
}
