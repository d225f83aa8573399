package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageTitleBinding: an icon with a title and subtitle above a button, switched by one
 * Boolean variable (enabled).
 */
public abstract class ImageTitleBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Null until the subclass's variable 31 is set.
   */
  public Boolean enabled;

  public ImageTitleBindingBase(Object _bindingComponent, View _root, AppCompatButton button,
      CoordinatorLayout coordinatorLayout) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.coordinatorLayout = coordinatorLayout;
  }
}
