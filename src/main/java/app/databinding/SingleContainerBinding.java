package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Keeps the one LinearLayout as passed; nothing checks it for null.
   */
  public SingleContainerBinding(Object _bindingComponent, View _root, LinearLayout llContainer) {
    super(0, _root, _bindingComponent);
    this.llContainer = llContainer;
  }
}
