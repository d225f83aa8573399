/*
 * Holds fourteen views as final fields. Seven arrive as constructor arguments from a subclass, and
 * the other seven are found by id under the root view once those seven are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView orderBottomCard;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView ivStatusTx;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final TextView ordersMsg;

  public CardSummaryBinding(Object _bindingComponent, View _root, CardView topCard,
      CardView orderBottomCard, ImageView ivStatus, AppCompatTextView tvDate,
      AppCompatTextView ivStatusTx, AppCompatTextView btnBuy, TextView ordersMsg) {
    super(0, _root, _bindingComponent);
    this.topCard = topCard;
    this.orderBottomCard = orderBottomCard;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.ivStatusTx = ivStatusTx;
    this.btnBuy = btnBuy;
    this.ordersMsg = ordersMsg;
    // Each lookup searches the tree returned by getRoot() and yields null when no descendant has
    // that id, so these seven fields can be null despite the annotation. A matching view of the
    // wrong type throws ClassCastException on assignment.
    this.firstCard = getRoot().findViewById(R.id.firstCard);
    this.secondCard = getRoot().findViewById(R.id.secondCard);
    this.cardIcon = getRoot().findViewById(R.id.cardIcon);
    this.amountText = getRoot().findViewById(R.id.amountText);
    this.subtitleText = getRoot().findViewById(R.id.subtitleText);
    this.titleText = getRoot().findViewById(R.id.titleText);
    this.footerText = getRoot().findViewById(R.id.footerText);
  }
}
