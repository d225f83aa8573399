/*
 * Abstract binding that only holds an included toolbar binding, passed in by a subclass and stored
 * once after the superclass constructor receives 1, the root and the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding mToolbar;

    public ToolbarContainerBinding3(View _root, Object _bindingComponent, ToolbarBaseBinding toolbar) {
        super(1, _root, _bindingComponent);
        this.mToolbar = toolbar;
    }
}
