/*
 * Abstract binding base holding a check box, a LinearLayout container, an icon and a label.
 * CheckableItemBinding passes them in this order, with slot 0 (the layout root) as the container.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckableBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public ItemCheckableBaseBinding2(Object _bindingComponent, View _root, CheckBox checkBox, LinearLayout container, ImageView icon, TextView label) {
        super(0, _root, _bindingComponent);
        this.checkBox = checkBox;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
