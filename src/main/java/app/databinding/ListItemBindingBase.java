/*
 * Holds a LinearLayout container and a mutable ButtonClickListener field named data, which the
 * constructor leaves null. The constructor passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

public abstract class ListItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public ButtonClickListener data;

  public ListItemBindingBase(Object _bindingComponent, View _root, LinearLayout container) {
    super(0, _root, _bindingComponent);
    this.container = container;
  }
}
