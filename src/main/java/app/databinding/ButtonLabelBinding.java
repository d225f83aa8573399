/*
 * Abstract base that keeps a binding's button and label as final fields, set once from the
 * subclass constructor, and passes 0 as the first ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLabelBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label;

    public ButtonLabelBinding(Object _bindingComponent, View _root, Button button, TextView label) {
        super(0, _root, _bindingComponent);
        this.button = button;
        this.label = label;
    }
}
