/*
 * Holds twenty-six views for subclasses. Sixteen are passed to the constructor in a fixed order,
 * and ten are found by id beneath the root view after the passed ones are stored. Every field is
 * final, so the set of views is fixed once construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOrderDate;

  @NonNull
  public final TextView textOrderSummary;

  @NonNull
  public final TextView labelOpen;

  @NonNull
  public final TextView textOpenValue;

  @NonNull
  public final TextView textOpenQuantity;

  @NonNull
  public final TextView textExecutedQuantity;

  @NonNull
  public final TextView textAvgPrice;

  @NonNull
  public final TextView textEffectivePrice;

  @NonNull
  public final TextView textTotalFees;

  @NonNull
  public final TextView labelTotalFees;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView tvCryptoValue;

  @NonNull
  public final View viewDetailRow;

  @NonNull
  public final View rowTwo;

  @NonNull
  public final View view3;

  @NonNull
  public final AppCompatTextView currentPriceValue;

  @NonNull
  public final AppCompatTextView tvExPrice;

  @NonNull
  public final AppCompatTextView time1Text;

  @NonNull
  public final AppCompatTextView transactionIdValue;

  @NonNull
  public final AppCompatTextView tvOrderID;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView transStatusValue;

  @NonNull
  public final AppCompatTextView transIDValue;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  /**
   * The sixteen view parameters after _root map one-to-one onto the fields of the same name, and a
   * subclass must pass them in exactly this order. Several share a type (View, AppCompatTextView),
   * so a swapped pair still compiles but binds the wrong view.
   */
  public DetailRowsBinding(Object _bindingComponent, View _root, View view,
      AppCompatTextView tvCryptoValue, View viewDetailRow, View rowTwo, View view3,
      AppCompatTextView currentPriceValue, AppCompatTextView tvExPrice,
      AppCompatTextView time1Text, AppCompatTextView transactionIdValue,
      AppCompatTextView tvOrderID, AppCompatTextView tvPrice, TextView tvStatus,
      AppCompatTextView transStatusValue, AppCompatTextView transIDValue, View view2, View view5) {
    super(0, _root, _bindingComponent);
    this.view = view;
    this.tvCryptoValue = tvCryptoValue;
    this.viewDetailRow = viewDetailRow;
    this.rowTwo = rowTwo;
    this.view3 = view3;
    this.currentPriceValue = currentPriceValue;
    this.tvExPrice = tvExPrice;
    this.time1Text = time1Text;
    this.transactionIdValue = transactionIdValue;
    this.tvOrderID = tvOrderID;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.transStatusValue = transStatusValue;
    this.transIDValue = transIDValue;
    this.view2 = view2;
    this.view5 = view5;
    // Each lookup searches the tree under getRoot() and gives null when no descendant has that id.
    // A view with the id that is not a TextView throws ClassCastException here, because the
    // generic findViewById result is checked against the field type.
    this.textOrderDate = getRoot().findViewById(R.id.textOrderDate);
    this.textOrderSummary = getRoot().findViewById(R.id.textOrderSummary);
    this.labelOpen = getRoot().findViewById(R.id.labelOpen);
    this.textOpenValue = getRoot().findViewById(R.id.textOpenValue);
    this.textOpenQuantity = getRoot().findViewById(R.id.textOpenQuantity);
    this.textExecutedQuantity = getRoot().findViewById(R.id.textExecutedQuantity);
    this.textAvgPrice = getRoot().findViewById(R.id.textAvgPrice);
    this.textEffectivePrice = getRoot().findViewById(R.id.textEffectivePrice);
    this.textTotalFees = getRoot().findViewById(R.id.textTotalFees);
    this.labelTotalFees = getRoot().findViewById(R.id.labelTotalFees);
  }
}
