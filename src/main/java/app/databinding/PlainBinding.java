/*
 * Minimal abstract binding over a root view, with no views, variables or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  public PlainBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
