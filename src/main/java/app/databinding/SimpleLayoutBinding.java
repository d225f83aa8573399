/*
 * Abstract data-binding holder with a single ConstraintLayout container passed in by the caller,
 * no variables and zero observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout simpleContainer;

  public SimpleLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout simpleContainer) {
    super(0, _root, _bindingComponent);
    this.simpleContainer = simpleContainer;
  }
}
