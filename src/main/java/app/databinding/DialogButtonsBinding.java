/*
 * Base binding for a layout with a title, a message and cancel and submit buttons. The constructor
 * stores the four views passed in and hands root and component up to ViewDataBinding; it keeps no
 * observable state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    public DialogButtonsBinding(Object bindingComponent, View root, Button cancelButton, Button submitButton, TextView messageText, TextView titleText) {
        super(0, root, bindingComponent);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
