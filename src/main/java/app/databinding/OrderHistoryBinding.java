/*
 * Declares the view fields and variables of an order trade-history item and leaves the variable
 * setters to a subclass. The constructor tells ViewDataBinding there are no observable local
 * fields and stores 24 view references: four containers and icons, thirteen labels, five values
 * and two dividers. The order pair, time, side and trade-history object live in public fields, and
 * each has an abstract setter that a subclass must implement. The static inflate method returns
 * the concrete TradeHistoryItemBinding. It is built on a freshly inflated item view and a null
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory;

public abstract class OrderHistoryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Assigned once in the static initializer, so the field is final and stays 0.
    DEFAULT_VALUE = 0;
  }

  public OrderHistoryBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout layoutRoot, final ImageView iconLeft, final ImageView iconRight,
      final ConstraintLayout layoutDetails, final AppCompatTextView labelType,
      final AppCompatTextView labelPair, final AppCompatTextView labelPrice,
      final AppCompatTextView labelAmount, final AppCompatTextView labelTotal,
      final AppCompatTextView labelFee, final AppCompatTextView labelStatus,
      final AppCompatTextView labelDate, final AppCompatTextView labelTime,
      final AppCompatTextView labelId, final AppCompatTextView labelSide,
      final AppCompatTextView labelFilled, final AppCompatTextView labelAverage,
      final AppCompatTextView valueType, final AppCompatTextView valuePair,
      final AppCompatTextView valuePrice, final AppCompatTextView valueAmount,
      final AppCompatTextView valueTotal, final View dividerTop, final View dividerBottom) {
    // A count of 0 means the base sets up no change listeners for local fields in this layout.
    super(0, _root, _bindingComponent);
    // The arguments are stored exactly as passed, with no null checks, so the @NonNull annotations
    // on these fields hold only if the caller passes views that exist.
    this.layoutRoot = layoutRoot;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.layoutDetails = layoutDetails;
    this.labelType = labelType;
    this.labelPair = labelPair;
    this.labelPrice = labelPrice;
    this.labelAmount = labelAmount;
    this.labelTotal = labelTotal;
    this.labelFee = labelFee;
    this.labelStatus = labelStatus;
    this.labelDate = labelDate;
    this.labelTime = labelTime;
    this.labelId = labelId;
    this.labelSide = labelSide;
    this.labelFilled = labelFilled;
    this.labelAverage = labelAverage;
    this.valueType = valueType;
    this.valuePair = valuePair;
    this.valuePrice = valuePrice;
    this.valueAmount = valueAmount;
    this.valueTotal = valueTotal;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Plain public fields back the bindable variables; the matching abstract setters below are the
   * entry points a subclass implements.
   */
  public String orderPair;

  public String orderTime;

  public String orderSide;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final AppCompatTextView labelType;

  @NonNull
  public final AppCompatTextView labelPair;

  @NonNull
  public final AppCompatTextView labelPrice;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final AppCompatTextView labelFee;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelTime;

  @NonNull
  public final AppCompatTextView labelId;

  @NonNull
  public final AppCompatTextView labelSide;

  @NonNull
  public final AppCompatTextView labelFilled;

  @NonNull
  public final AppCompatTextView labelAverage;

  @NonNull
  public final AppCompatTextView valueType;

  @NonNull
  public final AppCompatTextView valuePair;

  @NonNull
  public final AppCompatTextView valuePrice;

  @NonNull
  public final AppCompatTextView valueAmount;

  @NonNull
  public final AppCompatTextView valueTotal;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Subclasses decide how a new pair value reaches orderPair and the views; this class declares
   * only the signature.
   */
  public abstract void setOrderPair(String orderPair);

  /**
   * The setter for the trade-history object; its field is declared below and assigned only by
   * subclass code.
   */
  public abstract void setTradeHistory(OrdersTradeHistory tradeHistory);

  /**
   * Declared for the order time variable that backs orderTime.
   */
  public abstract void setOrderTime(String orderTime);

  /**
   * Declared for the order side variable that backs orderSide.
   */
  public abstract void setOrderSide(String orderSide);

  /**
   * Holds the bound trade-history model; it stays null until a subclass setter assigns it.
   */
  public OrdersTradeHistory tradeHistory;

  /** Inflates item_order_trade_history and binds it through TradeHistoryItemBinding. */
  @NonNull
  public static OrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it even when attachToParent is
    // false; the new binding receives a null component.
    return new TradeHistoryItemBinding(inflater.inflate(R.layout.item_order_trade_history, parent, attachToParent), null);
  }
}
