/*
 * Abstract binding base that keeps final references to one FrameLayout and three TextViews, each
 * set once by its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;


    public FrameTextBinding3(Object bindingComponent, View root, FrameLayout containerLayout, TextView subtitleView, TextView titleView, TextView valueView) {
        // Passes 0 as the first superclass argument, where ToolbarListBinding2 passes 1.
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
