/*
 * Declares an abstract binding whose only view field is a root ConstraintLayout, with no
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
  public RootLayoutBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout rootLayout) {
    // A count of 0 means there are no local fields to observe.
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final ConstraintLayout rootLayout;
}
