/*
 * Abstract data-binding holder whose only view field is an included toolbar binding. Passing 1 to
 * super reserves one observed local field slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountContainerBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding content;

  public AccountContainerBinding(View _root, Object _bindingComponent, ToolbarBaseBinding content) {
    super(1, _root, _bindingComponent);
    this.content = content;
  }
}
