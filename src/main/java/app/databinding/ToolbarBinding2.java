/*
 * Abstract holder for a toolbar, its title view and two toolbar actions, all supplied by a
 * subclass constructor and kept in final fields; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.ToolbarAction;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public static final int TYPE_DEFAULT = 0;

    @NonNull
    public final ToolbarAction leftAction;
    @NonNull
    public final ToolbarAction rightAction;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;

    /**
     * Passes 0 as the superclass's first argument, as the other view-only holders here do.
     */
    public ToolbarBinding2(Object bindingComponent, @NonNull View root, @NonNull ToolbarAction leftAction, @NonNull ToolbarAction rightAction,
                          @NonNull Toolbar toolbar, @NonNull TextView titleView) {

        super(0, root, bindingComponent);
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
