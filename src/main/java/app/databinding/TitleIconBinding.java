/*
 * Abstract binding that stores the icon ImageView and title TextView it is given as final fields,
 * for subclasses and callers to reach without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends   ViewDataBinding {
    public static final int FLAG_NONE = 0;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;


    public TitleIconBinding(Object o, View root, ImageView iconView, TextView titleView) {
        super(0, root, o);

        this.iconView = iconView;
        this.titleView = titleView;
    }

}
