/*
 * Abstract data-binding base that stores fifteen views handed in by a subclass as public final
 * fields; it finds no views itself and reads no values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout amountHolder;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final AppCompatTextView key1;

  @NonNull
  public final AppCompatTextView key2;

  @NonNull
  public final AppCompatTextView key3;

  @NonNull
  public final AppCompatTextView key4;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameter order is the contract with the subclass: ten of the arguments are AppCompatTextView,
   * so a subclass that passes two of them in swapped positions still compiles but puts the wrong
   * view in each field.
   */
  public SummaryCardBinding3(Object _bindingComponent, View _root,
      LinearLayout amountHolder, TextView amountView, AppCompatTextView key1,
      AppCompatTextView key2, AppCompatTextView key3, AppCompatTextView key4,
      AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, TextView title, AppCompatTextView value1,
      AppCompatTextView value2, View view1, View view2) {
    // Each argument is stored unchanged and nothing here checks for null, so a null argument is
    // kept as it is.
    super(0, _root, _bindingComponent);
    this.amountHolder = amountHolder;
    this.amountView = amountView;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
    this.view1 = view1;
    this.view2 = view2;
  }
}
