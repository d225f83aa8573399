/*
 * Abstract data-binding base that keeps no views of its own; only the root and the binding
 * component reach the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBarBinding extends ViewDataBinding {

  public LoadingBarBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
