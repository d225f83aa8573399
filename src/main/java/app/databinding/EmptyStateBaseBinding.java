/*
 * Abstract binding base for an empty-state layout. It keeps the ConstraintLayout container passed
 * in by a subclass, and finds the error container and error view from the root by id, so those two
 * depend on the ids existing in the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  @NonNull
  public final View errorContainer;

  @NonNull
  public final View errorView;

    
    public static final int visibleState = 0;
    @NonNull
    public final ConstraintLayout container;
    
    public EmptyStateBaseBinding(final Object o, final View view, final ConstraintLayout container) {
        super(0, view, o);
        this.container = container;
        this.errorContainer = getRoot().findViewById(R.id.errorContainer);
        this.errorView = getRoot().findViewById(R.id.errorView);
    }
    
}
