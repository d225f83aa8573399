/*
 * Abstract holder for seven views of an action panel: two icons, a button and four text views,
 * each passed into the constructor and kept in a final field. ButtonGridBinding supplies them from
 * the array of views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;

    /**
     * Passes 0 as the superclass's first argument. ButtonGridBinding, the subclass here, handles
     * no local field ids, since its o() always returns false.
     */
    public ActionPanelBinding(Object bindingComponent, View root, Button actionButton, ImageView leftIcon, ImageView rightIcon,
                        TextView titleText, TextView subtitleText, TextView valueText, TextView captionText) {
        super(0, root, bindingComponent);
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
