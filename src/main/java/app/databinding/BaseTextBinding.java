package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the single-text row bindings; it keeps no view fields and observes nothing. */
public abstract class BaseTextBinding extends ViewDataBinding {
    public BaseTextBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
