/*
 * Abstract base holding a title TextView, two ImageViews and three further TextViews as final
 * fields, each assigned once in the constructor in parameter order, with 0 passed as the first
 * ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    public ImageTextsBinding(Object _bindingComponent, View _root, TextView titleView, ImageView iconOne, ImageView iconTwo, TextView textOne, TextView textTwo, TextView textThree) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
