package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Header label.
 */
public abstract class TextHeaderBinding extends ViewDataBinding {

    /**
     * Title text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param textView         text view.
     */
    public TextHeaderBinding(Object bindingComponent, View rootView, @NonNull final TextView textView) {
        super(0, rootView, bindingComponent);
        // The textView argument is stored as titleText, the only view this base exposes.
        titleText = textView;
    }
}
