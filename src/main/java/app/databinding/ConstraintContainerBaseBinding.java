/*
 * Abstract binding base whose only view is a ConstraintLayout, kept as rootLayout for subclasses
 * that pass it in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBaseBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout rootLayout;

  public ConstraintContainerBaseBinding(
      Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
