/*
 * Binds a list of a user's orders to RecyclerView rows. Null entries become indeterminate progress
 * rows and non-null entries become order rows. Each order row is coloured green or red by bid or
 * ask side. Depending on whether the order is pending and whether it is a market order, the row
 * shows stop, open, executed, price, amount and creation-date fields. Every row gets an
 * OrderTapListener, and non-market rows also get a CancelClickListener on the left icon; both
 * forward to the caller-set OrderActionListener with the bound position. Decimal places are read
 * from TradeManager's current trade pair on every bind.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.databinding.OrderDetailBinding;
import app.databinding.ProgressBaseBinding;
import formatting.NumberFormatter;
import app.logging.Logger2;
import text.StringUtils;
import app.ui.holders.BindingViewHolder;

import java.util.TimeZone;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.OrderStatus;
import ralrevik.application.data.remote.apimanager.OrderType;
import ralrevik.application.data.remote.apimanager.TradeSideLabel;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.MyOrder;
import ralrevik.application.utils.DateUtils;

/**
 * Myorders Adapter class provides a binding from a my-orders data set
 * to views that are displayed within a {@link androidx.recyclerview.widget.RecyclerView}
 */
public final class MyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once from the activity and reused for every inflation in onCreateViewHolder.
     */
    public final LayoutInflater inflater;

    public final String tag = MyOrdersAdapter.class.getSimpleName();
    public final Context context;

    /**
     * This is the caller's list itself, not a copy. Entries may be null to request a progress row,
     * and the caller must notify the adapter after changing the list.
     */
    public final ArrayList<MyOrder> orders;

    /**
     * Set from outside after construction. While it is null, both click listeners ignore row and
     * cancel taps.
     */
    public OrderActionListener listener;

    public MyOrdersAdapter(final FragmentActivity activity, final ArrayList<MyOrder> orser) {
        inflater = LayoutInflater.from(activity);
        context = activity;
        orders = orser;
    }

    /**
     * 1 for an order row, 0 for a progress row.
     */
    @Override
    public int getItemViewType(final int position) {
        // For example, a list [order, order, null] yields types 1, 1, 0, so the trailing null is
        // rendered as a loading row by onCreateViewHolder.
        return null != orders.get(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every failure during binding is caught and logged through Logger2 rather than passed on
        // to RecyclerView.
        try {
            if (holder instanceof RowViewHolder) {
                final OrderDetailBinding binding = (OrderDetailBinding) ((BindingViewHolder) holder).binding;
                SimpleDateFormat dateFormat;
                final MyOrder order = orders.get(position);
                // These decimal places are read from the current trade pair on each bind, so rows
                // follow whatever pair TradeManager holds at that moment. currency is used for
                // prices, amounts and stop rates, and tradeInputDecimal for quantities.
                final int currency = TradeManager.getInstance().getCurrentTradePair().getDenominationCurrencyInputDecimalPlaces();
                final int tradeInputDecimal = TradeManager.getInstance().getCurrentTradePair().getTradeCurrencyInputDecimalPlaces();
                final int green = ContextCompat.getColor(context, R.color.text_color_green);
                final int red = ContextCompat.getColor(context, R.color.text_color_red);
                ((RowViewHolder) holder).rowView.setOnClickListener(new OrderTapListener(this, order, position));
                if (null == order) {
                    return;
                }
                // Status and side are compared case-insensitively against the pending status and
                // the Bid label, and every later section branches on these two flags.
                final boolean isActiveOrder = order.getStatus().equalsIgnoreCase(OrderStatus.pending.getString());
                final boolean isBidOrder = order.getOrderType().equalsIgnoreCase(TradeSideLabel.Bid.toString());
                final TextView amountText = binding.amountText;
                final AppCompatTextView feeText = binding.feeText;
                final AppCompatTextView dateText = binding.dateText;
                // Each section has its own try block. A failure logs and returns, so the remaining
                // sections keep the values a previously bound order left in this recycled view.
                try {
                        binding.divider.setBackgroundColor(isBidOrder ? green : red);
                        amountText.setTextColor(isBidOrder ? green : red);
                        feeText.setTextColor(isBidOrder ? green : red);

                       // The date field is reused further down for the executed quantity of active
                       // orders, so it is hidden for finished orders; the market branch hides it
                       // again.
                       dateText.setVisibility(isActiveOrder ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Logger2.logError(tag, e.getMessage());
                    return;
                }
                try {
                    final ImageView rightIcon = binding.rightIcon;
                    // A stop order counts only when it is pending and its stop rate is strictly
                    // above zero. The fee field then shows the rate prefixed with stop. The icon
                    // is stop_cancel only when the executed quantity compares equal to zero, so 0
                    // and 0.00 both qualify, while a null quantity falls to open_icon.
                    if (isActiveOrder && null != order.getStopRate() && (order.getStopRate().compareTo(BigDecimal.ZERO) > 0)) {
                        feeText.setVisibility(View.VISIBLE);
                        feeText.setText(String.format("stop %s", NumberFormatter.formatFixed(order.getStopRate().toPlainString(), currency, true)));

                        if (null != order.getExecutedQty() && (order.getExecutedQty().compareTo(BigDecimal.ZERO) == 0)) {
                            rightIcon.setImageResource(R.drawable.stop_cancel);
                        } else {
                            rightIcon.setImageResource(R.drawable.open_icon);
                        }
                    } else {
                        feeText.setVisibility(View.VISIBLE);
                        // Otherwise the fee field shows buy or sell, and the right icon reflects
                        // open or closed status.
                        feeText.setText(isBidOrder ? R.string.buy : R.string.sell);
                        rightIcon.setImageResource(isActiveOrder ? R.drawable.open_icon : R.drawable.close_icon);
                    }
                } catch (Exception e) {
                    Logger2.logError(tag, e.getMessage());
                    return;
                }
                try {
                    final AppCompatTextView statusText = binding.statusText;
                    if ((null != order.getOpenQty()) && isActiveOrder) {
                        statusText.setVisibility(View.VISIBLE);
                        // setScale without a rounding mode only adds digits. An open quantity of
                        // 0.125 at scale 2 throws ArithmeticException, which the surrounding catch
                        // logs before ending the bind.
                        statusText.setText(StringUtils.colorize(order.getOpenQty().setScale(tradeInputDecimal), context.getResources().getColor(R.color.text_color_black)));
                    } else {
                        // Finished orders get a placeholder here, which the later section may
                        // overwrite with the executed quantity.
                        statusText.setText("--");
                    }

                    try {
                        dateFormat = new SimpleDateFormat();
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    } catch (Exception e) {
                        // supress
                    }
                    // The creation date, formatted by DateUtils, goes into the total field rather
                    // than the date field.
                    final String formatDate = DateUtils.formatDate(order.getCreatedDate(), true);
                    binding.totalText.setText(formatDate);
                } catch (Exception e) {
                    Logger2.logError(tag, e.getMessage());
                    return;
                }

                try {
                    final ImageView leftIcon = binding.leftIcon;
                    // Market orders have no price and no cancel control. The left icon becomes
                    // INVISIBLE, which keeps its space, and its listener is cleared so a recycled
                    // view does not keep a CancelClickListener from an earlier row.
                    if (order.getTradeType().equalsIgnoreCase(OrderType.Market.toString())) {
                        amountText.setText("market");
                        dateText.setVisibility(View.GONE);
                        leftIcon.setVisibility(View.INVISIBLE);
                        leftIcon.setOnClickListener(null);
                        if (isBidOrder) {
                            if (null != order.getMarketOrderAmount()) {
                                // Bid market amounts always use 2 decimal places, whatever the
                                // pair.
                                binding.titleText.setText(NumberFormatter.formatFixed(order.getMarketOrderAmount().toPlainString(), 2, true));
                            } else {
                                binding.titleText.setText("--");
                            }
                            // Here the executed quantity is rounded down, so 1.239 at scale 2
                            // shows 1.23, and this call cannot throw for excess digits.
                            binding.statusText.setText(null != order.getExecutedQty() ? StringUtils.colorize(order.getExecutedQty().setScale(tradeInputDecimal, BigDecimal.ROUND_DOWN), context.getResources().getColor(R.color.text_color_black)) : "--");
                        } else {
                            if (null != order.getExecutedQty()) {
                                // For active sell market orders the open quantity is shown
                                // unscaled; only the executed-quantity path is rescaled.
                                binding.statusText.setText(StringUtils.colorize(isActiveOrder ? order.getOpenQty() : order.getExecutedQty().setScale(tradeInputDecimal), context.getResources().getColor(R.color.text_color_black)));
                            } else {
                                binding.statusText.setText("--");
                            }
                            binding.titleText.setText("--");
                        }
                    } else {
                        // The cancel listener is attached even when the icon is hidden, because
                        // CancelClickListener itself re-checks the pending status.
                        leftIcon.setVisibility((!isActiveOrder) ? View.INVISIBLE : View.VISIBLE);
                        leftIcon.setOnClickListener(new CancelClickListener(MyOrdersAdapter.this, order, position));

                        // For active orders the executed quantity goes into the date field, beside
                        // the open quantity shown in status. For finished orders it replaces the
                        // status placeholder.
                        if ((null != order.getExecutedQty())) {
                            if (isActiveOrder) {
                                dateText.setText(StringUtils.colorize(order.getExecutedQty().setScale(tradeInputDecimal), context.getResources().getColor(R.color.text_color_black)));
                            } else {
                                binding.statusText.setText(StringUtils.colorize(order.getExecutedQty().setScale(tradeInputDecimal), context.getResources().getColor(R.color.text_color_black)));
                            }
                        } else {
                            if (isActiveOrder) {
                                dateText.setText("--");
                            } else {
                                binding.statusText.setText("--");
                            }
                        }

                        // Price and amount both use the denomination's input decimal places.
                        if (null != order.getPrice()) {
                            amountText.setText(NumberFormatter.formatFixed(order.getPrice().toPlainString(), currency, true));
                        } else {
                            amountText.setText("--");
                        }

                        if (null != order.getAmount()) {
                            binding.titleText.setText(NumberFormatter.formatFixed(order.getAmount().toPlainString(), currency, true));
                        } else {
                            binding.titleText.setText("--");
                        }
                    }
                } catch (Exception e) {
                    Logger2.logError(tag, e.getMessage());
                }
            } else {
                // Progress rows only need their bar switched to indeterminate.
                final ProgressBaseBinding binding = (ProgressBaseBinding) ((BindingViewHolder) holder).binding;
                binding.progressBar.setIndeterminate(true);
            }

        } catch (Exception e) {
            Logger2.logError(tag, e.getMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
       BindingViewHolder viewHolder;
        View view;
        // getItemViewType returns 1 for non-null orders; any other value inflates the loading
        // layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.row_order_view_for_my_orders, parent, false);
            viewHolder = new RowViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.activity_order_list_activity, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }

        return viewHolder;
    }

    public static final class EmptyViewHolder extends BindingViewHolder {

        public EmptyViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public static final class RowViewHolder extends BindingViewHolder {
        public final View rowView;

        public RowViewHolder(final View view) {
            super(view);
            rowView = view;
        }
    }

    /**
     * Implemented by the screen that owns the list. The positions passed in are those captured
     * when the row was bound.
     */
    public interface OrderActionListener {

        void onExecutedOrderClick(final int position);

        void onCancelClick(final int position);
    }

}
