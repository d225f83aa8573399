/*
 * Abstract binding for three value views inside a LinearLayout, with no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView thirdValue;

  /**
   * Unlike the other bindings here, the root comes first and the binding component last, and the
   * container precedes the three values.
   */
  public StatsBinding(View _root, LinearLayout container, TextView firstValue,
      TextView secondValue, TextView thirdValue, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.container = container;
    this.thirdValue = thirdValue;
  }
}
