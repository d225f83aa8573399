/*
 * Abstract binding for a screen built from a FrameLayout container plus two included bindings, a
 * navigation bar and a toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBaseBinding navBar;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final FrameLayout container;

  public FrameContainerBinding(Object _bindingComponent, View _root,
      EmptyStateBaseBinding navBar, ToolbarBaseBinding toolbar, FrameLayout container) {
    // 2 is the local field count given to ViewDataBinding, one per included binding held here.
    super(2, _root, _bindingComponent);
    this.navBar = navBar;
    this.toolbar = toolbar;
    this.container = container;
  }
}
