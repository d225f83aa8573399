/*
 * Declares a binding with an included toolbar binding and a FrameLayout container; its constructor
 * takes root, container, component and toolbar, in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    
    @NonNull
    public final ToolbarBaseBinding toolbar;
    
    @NonNull
    public final FrameLayout container;

    public FrameBinding(View root, FrameLayout container, Object bindingComponent, ToolbarBaseBinding toolbar) {
        super(1, root, bindingComponent);
        this.toolbar = toolbar;
        this.container = container;
    }

}
