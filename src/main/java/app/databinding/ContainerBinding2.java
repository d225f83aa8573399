/*
 * Abstract base binding that keeps the layout's root ConstraintLayout for subclasses and callers;
 * it declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContainerBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
