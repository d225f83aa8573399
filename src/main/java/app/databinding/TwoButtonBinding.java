package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Both buttons share the Button type, so swapping btnSend and btnGet at a call site still
   * compiles.
   */
  public TwoButtonBinding(Object _bindingComponent, View _root, Button btnSend, Button btnGet,
      LinearLayout buttonContainer) {
    super(0, _root, _bindingComponent);
    this.btnSend = btnSend;
    this.btnGet = btnGet;
    this.buttonContainer = buttonContainer;
  }
}
