package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * topDivider and bottomDivider are both plain Views, so swapping them still compiles. Callers
     * must keep this order.
     */
    public DividerLayoutBinding(Object any, View rootView, View topDivider, View bottomDivider, LinearLayout contentLayout) {
        super(0, rootView, any);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
    }
}
