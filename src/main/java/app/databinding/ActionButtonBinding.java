/*
 * Abstract data-binding base for a layout made of a button inside a coordinator container. A
 * subclass maps the view tree and passes both views to the constructor, which keeps them as final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CoordinatorLayout container;

  public Boolean mEnabled;

  public ActionButtonBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, CoordinatorLayout container) {
    super(0, _root, _bindingComponent);
    this.actionButton = actionButton;
    this.container = container;
  }
}
