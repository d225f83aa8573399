/*
 * Holds a container, an included header binding and two divider views, storing them as given and
 * reserving one observable field in ViewDataBinding; it has no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplitDividerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dividerContainer;

  @NonNull
  public final ContainerBinding headerInclude;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public SplitDividerBinding(Object _bindingComponent, View _root,
      LinearLayout dividerContainer, ContainerBinding headerInclude, View topDivider,
      View bottomDivider) {
    super(1, _root, _bindingComponent);
    this.dividerContainer = dividerContainer;
    this.headerInclude = headerInclude;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
