/*
 * Abstract binding base pairing a FrameLayout with a nested ToolbarBaseBinding. Its constructor
 * takes root first and the binding component third, unlike the other bases here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBaseBinding extends ViewDataBinding  {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ToolbarBaseBinding toolbar;

    public FrameToolbarBaseBinding(View _root, FrameLayout frame, Object _bindingComponent, ToolbarBaseBinding toolbar) {
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.frame = frame;
    }
}
