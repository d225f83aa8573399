package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an empty-state layout with one container and no observed local fields.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    
    public static final int visibleState = 0;
    @NonNull
    public final ConstraintLayout container;
    
    public EmptyStateBaseBinding(final Object o, final View view, final ConstraintLayout container) {
        super(0, view, o);
        this.container = container;
    }
    
}
