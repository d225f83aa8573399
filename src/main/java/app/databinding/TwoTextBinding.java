/*
 * Abstract base binding for a title text view and a value text view with a ButtonClickListener
 * variable; subclasses implement setViewModel, and mViewModel is declared here but never assigned
 * in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

public abstract class TwoTextBinding extends ViewDataBinding {
    public ButtonClickListener mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    public TwoTextBinding(Object bindingComponent, View root, TextView titleText, TextView valueText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(ButtonClickListener viewModel);
}
