/*
 * Abstract binding with no fields; its constructor takes the root before the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
