/*
 * Abstract base exposing a layout's ConstraintLayout as a final field, which LinearButtonBinding
 * fills from slot 0 of its bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }
}
