/*
 * Abstract base binding that holds the nested ToolbarActionsBinding of an included header and the
 * root ConstraintLayout; it passes 1, not 0, as the first ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding {
    @NonNull
    public final ToolbarActionsBinding headerInclude;
    @NonNull
    public final ConstraintLayout rootLayout;

    public HeaderBinding3(Object bindingComponent, View root, ToolbarActionsBinding headerInclude,
            ConstraintLayout rootLayout) {
        super(1, root, bindingComponent);
        this.headerInclude = headerInclude;
        this.rootLayout = rootLayout;
    }
}
