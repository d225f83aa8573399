/*
 * Holds two laid-out views, a Button and a TextView, as final fields set once by the constructor,
 * which passes 0, the root and the binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetailStyle;

  @NonNull
  public final TextView tvHint;

  public ButtonTextBinding(Object _bindingComponent, View _root, Button btnDetailStyle,
      TextView tvHint) {
    super(0, _root, _bindingComponent);
    this.btnDetailStyle = btnDetailStyle;
    this.tvHint = tvHint;
  }
}
