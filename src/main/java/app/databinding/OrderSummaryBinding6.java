/*
 * Declares the views of a trade-summary layout, made up of a root constraint layout, a side icon,
 * a details layout and sixteen text labels, plus three bound values. The trade, order id and
 * amount are plain fields whose setters are abstract, so a concrete subclass decides how setting
 * them updates the views. The constructor passes 0 observable fields to ViewDataBinding and only
 * stores the given views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory;

public abstract class OrderSummaryBinding6 extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * The three value fields start null and are public and mutable, so code holding the binding can
   * read or overwrite them directly; a direct write goes through no setter and so requests no
   * rebind.
   */
  public OrderSummaryTradeHistory mTrade;

  public String mOrderId;

  public String mAmount;

  /**
   * This field named root is separate from getRoot(), which returns the _root view handed to the
   * base constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView pairLabel;

  @NonNull
  public final AppCompatTextView sideLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView quantityLabel;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView feeLabel;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView orderIdLabel;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final AppCompatTextView avgPriceLabel;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final AppCompatTextView extraLabel;

  @NonNull
  public final AppCompatTextView hintLabel;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence.
   */
  public OrderSummaryBinding6(Object _bindingComponent, View _root,
      ConstraintLayout root, ImageView sideIcon, ConstraintLayout detailsLayout,
      AppCompatTextView dateLabel, AppCompatTextView pairLabel, AppCompatTextView sideLabel,
      AppCompatTextView priceLabel, AppCompatTextView quantityLabel, AppCompatTextView amountLabel,
      AppCompatTextView feeLabel, AppCompatTextView totalLabel, AppCompatTextView statusLabel,
      AppCompatTextView orderIdLabel, AppCompatTextView timeLabel, AppCompatTextView typeLabel,
      AppCompatTextView avgPriceLabel, AppCompatTextView sizeLabel, AppCompatTextView extraLabel,
      AppCompatTextView hintLabel) {
    super(0, _root, _bindingComponent);
    this.root = root;
    this.sideIcon = sideIcon;
    this.detailsLayout = detailsLayout;
    this.dateLabel = dateLabel;
    this.pairLabel = pairLabel;
    this.sideLabel = sideLabel;
    this.priceLabel = priceLabel;
    this.quantityLabel = quantityLabel;
    this.amountLabel = amountLabel;
    this.feeLabel = feeLabel;
    this.totalLabel = totalLabel;
    this.statusLabel = statusLabel;
    this.orderIdLabel = orderIdLabel;
    this.timeLabel = timeLabel;
    this.typeLabel = typeLabel;
    this.avgPriceLabel = avgPriceLabel;
    this.sizeLabel = sizeLabel;
    this.extraLabel = extraLabel;
    this.hintLabel = hintLabel;
  }

  /**
   * Each abstract setter is where a subclass must store the value in its field and schedule the
   * view update.
   */
  public abstract void setOrderId(String orderId);

  public abstract void setTrade(OrderSummaryTradeHistory trade);

  public abstract void setAmount(String amount);
}
