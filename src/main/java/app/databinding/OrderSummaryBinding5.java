/*
 * Abstract binding that keeps ten views handed in by a subclass constructor, with no variables or
 * setters. Each field is final and assigned once from its parameter, so replacing a view means
 * building a new binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderSummaryBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View divider;

  public OrderSummaryBinding5(Object _bindingComponent, View _root, ImageView icon,
      LinearLayout container, RecyclerView list, TextView titleText, TextView subtitleText,
      TextView amountText, TextView labelText, TextView valueText, TextView extraText, View divider) {
    // Every field below comes straight from its parameter, with no lookup by id, unlike the
    // bindings here that call findViewById on the root.
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.container = container;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.divider = divider;
  }
}
