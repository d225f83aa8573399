/*
 * Stores an icon, a ConstraintLayout container and four text views in final fields, assigned once
 * from a subclass's constructor call, with no other logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView titleView;

    public ImageTextBaseBinding(Object _bindingComponent, View _root, ImageView ivIcon, ConstraintLayout rootContainer, TextView tvTitle, TextView tvSubtitle, TextView tvValue, TextView tvFooter) {
        super(0, _root, _bindingComponent);
        this.iconView = ivIcon;
        // Parameters are renamed on the way in: ivIcon fills iconView, rootContainer fills
        // rootLayout, and each tvName fills the matching nameView field.
        this.rootLayout = rootContainer;
        this.titleView = tvTitle;
        this.subtitleView = tvSubtitle;
        this.valueView = tvValue;
        this.footerView = tvFooter;
    }
}
