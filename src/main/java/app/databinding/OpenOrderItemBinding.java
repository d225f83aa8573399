/*
 * Abstract binding that holds eighteen views passed in by a subclass, three more TextViews looked
 * up by id on the root, and six bindable values. The setters are abstract, so how a value reaches
 * the views is left to the subclass. The getters return the matching m-field as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OpenOrders;

public abstract class OpenOrderItemBinding extends ViewDataBinding {
  /**
   * This field is looked up by id rather than passed in, so it holds whatever findViewById returns
   * in the constructor.
   */
  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  public static final int UNSET;

  /**
   * Null until something assigns it, and getOrder returns it as it is.
   */
  public OpenOrders mOrder;

  public Integer mQuantity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView sideText;

  @NonNull
  public final AppCompatTextView filledText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final AppCompatTextView avgPriceText;

  @NonNull
  public final AppCompatTextView triggerText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView pairText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Like the other m-fields, this is read here only by its getter.
   */
  public String mDate;

  public String mOrderId;

  public String mPrice;

  public String mSymbol;

  static {
    UNSET = 0;
  }

  public OpenOrderItemBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
      ImageView iconView, ImageView statusIcon, TextView symbolText, AppCompatTextView typeText,
      AppCompatTextView statusText, AppCompatTextView sideText, AppCompatTextView filledText,
      AppCompatTextView totalText, TextView feeText, AppCompatTextView avgPriceText,
      AppCompatTextView triggerText, AppCompatTextView timeText, AppCompatTextView amountText,
      AppCompatTextView pairText, AppCompatTextView labelText, View dividerTop, View dividerBottom) {
    super(0, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.symbolText = symbolText;
    this.typeText = typeText;
    this.statusText = statusText;
    this.sideText = sideText;
    this.filledText = filledText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.avgPriceText = avgPriceText;
    this.triggerText = triggerText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.pairText = pairText;
    this.labelText = labelText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    // These lookups use getRoot(), the root given to the superclass, so each field is null when no
    // view under that root has the id.
    this.orderTypeText = getRoot().findViewById(R.id.orderTypeText);
    this.priceText = getRoot().findViewById(R.id.priceText);
    this.quantityText = getRoot().findViewById(R.id.quantityText);
  }

  /**
   * Abstract, so a subclass decides whether setting the order also stores it in mOrder for
   * getOrder.
   */
  public abstract void setOrder(OpenOrders order);

  public abstract void setQuantity(Integer quantity);

  public abstract void setDate(String date);

  public abstract void setOrderId(String orderId);

  public abstract void setPrice(String price);

  public abstract void setSymbol(String symbol);

  public OpenOrders getOrder() {
    return mOrder;
  }

  public Integer getQuantity() {
    return mQuantity;
  }

  public String getDate() {
    return mDate;
  }

  public String getOrderId() {
    return mOrderId;
  }

  public String getPrice() {
    return mPrice;
  }

  public String getSymbol() {
    return mSymbol;
  }
}
