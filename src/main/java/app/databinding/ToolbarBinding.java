/*
 * Base binding that only stores the Toolbar view given to its constructor and passes root and
 * component up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    public ToolbarBinding(Object bindingComponent, View root, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
    }

}
