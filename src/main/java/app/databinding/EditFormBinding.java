/*
 * Abstract base holding one EditText and three label TextViews as final fields, assigned once by
 * the subclass constructor; EditFormRowBinding supplies them from slots 3, 2, 1 and 4 of its
 * bindings array, in that argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    public EditFormBinding(Object _bindingComponent, View _root, EditText inputText, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(0, _root, _bindingComponent);
        this.inputText = inputText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
