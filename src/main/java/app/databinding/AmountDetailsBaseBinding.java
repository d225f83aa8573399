/*
 * Abstract binding base that holds an icon, an amount text and primary and secondary texts as
 * public final fields, which subclasses supply through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AmountDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Parameter order differs from field order: subclasses pass the two texts first, then the
     * icon, then the amount.
     */
    public AmountDetailsBaseBinding(Object _bindingComponent, View _root, AppCompatTextView primaryText, AppCompatTextView secondaryText, ImageView icon, AppCompatTextView amount) {
        super(0, _root, _bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.icon = icon;
        this.amount = amount;
    }
}
