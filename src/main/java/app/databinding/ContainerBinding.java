/*
 * Base binding that keeps typed references to a constraint-layout container and a divider view,
 * stored as handed to the constructor, with no state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    public ContainerBinding(Object bindingComponent, View root, ConstraintLayout container, View divider) {
        super(0, root, bindingComponent);
        this.container = container;
        this.divider = divider;
    }

}
