/*
 * Wraps one nested ToolbarBaseBinding, exposed as the final field content and fixed when the
 * binding is constructed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InnerContentBinding extends ViewDataBinding
{
    @NonNull
    public final ToolbarBaseBinding content;
    
    public InnerContentBinding(final View view, final Object bindingComponent, final ToolbarBaseBinding content) {
        super(1, view, bindingComponent);
        this.content = content;
    }
}
