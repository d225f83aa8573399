/*
 * Abstract base for divider bindings that keeps the top and bottom divider views. It passes 0 as
 * the observed-field count, so subclasses observe nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerPairBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  public DividerPairBinding(Object _bindingComponent, View _root,
      View topView, View bottomView) {
    super(_bindingComponent, _root, 0);
    this.topView = topView;
    this.bottomView = bottomView;
  }
}
