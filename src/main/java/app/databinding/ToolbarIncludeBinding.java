/*
 * Abstract base binding that only holds the nested ToolbarBaseBinding of an included toolbar; its
 * constructor takes root before bindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding toolbar;

    public ToolbarIncludeBinding(View root, Object bindingComponent, ToolbarBaseBinding toolbar) {
        super(1, root, bindingComponent);
        this.toolbar = toolbar;
    }
}
