/*
 * Abstract data binding that exposes one nested toolbar binding as a public final field, set once
 * from the constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding contentBinding;

    public ContentBinding(View root, Object dataBindingComponent, ToolbarBaseBinding contentBinding) {
        super(1, root, dataBindingComponent);
        this.contentBinding = contentBinding;
    }
}
