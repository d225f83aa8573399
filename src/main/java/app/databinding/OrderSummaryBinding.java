/*
 * Abstract binding that holds five views of an order summary header, three images and two text
 * views, as public final fields set once by the constructor. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView closeIcon;

    public OrderSummaryBinding(Object dataBindingComponent, View root,
                               ImageView leftIcon, ImageView rightIcon, TextView titleText,
                               TextView subtitleText, ImageView closeIcon) {
        super(0, root, dataBindingComponent);
        // Arguments are stored in the order received, so a subclass must pass them in the
        // parameter order.
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
    }
}
