package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for constraint layout bindings.
 */
public abstract class ConstraintRootBinding3 extends ViewDataBinding {

    /**
     * Constraint root layout.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param constraintRoot   constraint layout.
     */
    public ConstraintRootBinding3(Object bindingComponent, View rootView, ConstraintLayout constraintRoot) {
        super(0, rootView, bindingComponent);
        // Stored as given. ConstraintButtonsBinding clears its mapping tag after this constructor
        // returns.
        this.constraintRoot = constraintRoot;
    }
}
