package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for order card layouts with seven view fields.
 */
public abstract class CardSummaryBinding extends ViewDataBinding {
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
  }
}
