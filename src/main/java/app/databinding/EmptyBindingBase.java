/*
 * Adds no views of its own and only forwards the root, the binding component and 0 to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
  public EmptyBindingBase(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }
}
