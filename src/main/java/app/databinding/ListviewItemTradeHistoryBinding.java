package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory;

/**
 * Binding of listview_item_trade_history.xml: one trade of an order summary, with its date and
 * time variables.
 */
public class ListviewItemTradeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTotalFees;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView avgPriceLabel;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final LinearLayout gstLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  protected OrderSummaryTradeHistory mTrade;

  protected String mOrderId;

  protected String mAmount;

  protected ListviewItemTradeHistoryBinding(@NonNull View root) {
    super(null, root, 0);
    imgTotalFees = root.findViewById(R.id.imgTotalFees);
    orderIdLabel = root.findViewById(R.id.orderIdLabel);
    typeLabel = root.findViewById(R.id.typeLabel);
    feeLabel = root.findViewById(R.id.feeLabel);
    hintLabel = root.findViewById(R.id.hintLabel);
    priceLabel = root.findViewById(R.id.priceLabel);
    avgPriceLabel = root.findViewById(R.id.avgPriceLabel);
    sizeLabel = root.findViewById(R.id.sizeLabel);
    gstLayout = root.findViewById(R.id.gstLayout);
    detailsLayout = root.findViewById(R.id.detailsLayout);
  }

  public OrderSummaryTradeHistory getTrade() {
    return mTrade;
  }

  public void setTrade(OrderSummaryTradeHistory trade) {
    mTrade = trade;
  }

  public String getOrderId() {
    return mOrderId;
  }

  public void setOrderId(String orderId) {
    mOrderId = orderId;
  }

  public String getAmount() {
    return mAmount;
  }

  public void setAmount(String amount) {
    mAmount = amount;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @NonNull
  public static ListviewItemTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return new ListviewItemTradeHistoryBinding(
        inflater.inflate(R.layout.listview_item_trade_history, parent, attachToParent));
  }
}
