/*
 * Shows an order's summary and its list of fills in a bottom sheet dialog. onCreate reads a
 * serialized ReturnOrderSettlement from the "order_settlement" argument and keeps its fill list.
 * setupDialog then inflates the header-list layout and makes hiding the sheet dismiss the
 * fragment. It formats the summary fields with decimal places and currency labels from
 * TradeManager's current trade pair, using "--" for missing values. The fills go to a RecyclerView
 * adapter together with the buy flag derived from the summary, so onCreate must run before
 * setupDialog, which reads both fields it sets.
 */
package app.ui.fees;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.HeaderListBindingBase;
import formatting.NumberFormatter;
import app.ui.DividerItemDecoration;
import app.ui.adapter.OrderFillsAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.OrderStatus;
import ralrevik.application.data.remote.apimanager.OrderType;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.OrderDetails;
import ralrevik.application.ui.exchange.models.OrderFills;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.utils.DateUtils;

public class OrderDetailsBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only in setupDialog; every view lookup below goes through it, so it is null before the
     * dialog is set up.
     */
    public HeaderListBindingBase binding;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN; every other state and all slide
     * events are ignored.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismiss();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    /**
     * Null when the fragment has no arguments, in which case the whole summary block in
     * setupDialog is skipped.
     */
    public ReturnOrderSettlement returnOrderSettlement;
    /**
     * Stays at its default false unless a summary with side "buy" is present, and the same value
     * is passed on to the fills adapter.
     */
    public boolean isBuy;
    /**
     * Taken straight from the settlement's list, so it is null whenever no arguments were
     * supplied.
     */
    public ArrayList<OrderFills> orderFills;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the theme to apply to
        // it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        if (getArguments() != null) {
            returnOrderSettlement = (ReturnOrderSettlement) getArguments().getSerializable("order_settlement");
            orderFills = returnOrderSettlement.getOrderSettlementList();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent; the dialog wraps the root view when it is set as content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_list, null, false, null);
        View contentView = binding.getRoot();
        dialog.setContentView(contentView);

        // The content's parent is the sheet container inside the dialog's CoordinatorLayout, and
        // its layout params carry the BottomSheetBehavior and the top margin.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_top_bottom_sheet);
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // The callback is registered only when the container's behavior really is a
        // BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
        TradePair currentTradePair = TradeManager.getInstance().getCurrentTradePair();
        // Volume amounts use the trade currency's display places, money amounts use displyDecimal,
        // and priceDecimalForDisplay is used only for fees when no GST is present.
        int volumeDecimalForDisplay = currentTradePair.getTradeCurrencyDisplayDecimalPlaces();
        int priceDecimalForDisplay = currentTradePair.getDenominationCurrencyDecimalPlaces();
        int displyDecimal = currentTradePair.getDenominationCurrencyDisplayDecimalPlaces();
        String volumeCurrencyDisplayText = currentTradePair.getTradeVolumeCurrencyDisplay();
        String denominationCurrencyDisplayText = currentTradePair.getTradeDenominationCurrencyDisplay();

        if (returnOrderSettlement != null && returnOrderSettlement.getOrderSummary() != null) {
            OrderDetails orderSummary = returnOrderSettlement.getOrderSummary();
            // Any side other than "buy", ignoring case, is shown as a sell.
            isBuy = orderSummary.getSide().equalsIgnoreCase("buy");
            // True only when the status equals the pending value; it selects the pending or the
            // done clock icon above the date.
            boolean isLimitOrder = orderSummary.getOrderStatus() == OrderStatus.pending.getValue();
            if (isLimitOrder) {
                binding.headerSettlement.textOrderDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_access_time_pending_24, 0, 0);
            } else {
                binding.headerSettlement.textOrderDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_access_time_done_24, 0, 0);
            }
            String orderSide = isBuy ? "Buy" : "Sell";
            int colorMarginal = isBuy ? ContextCompat.getColor(getActivity(), R.color.green_success_margin_msg) :
                    ContextCompat.getColor(getActivity(), R.color.red_error_margin_msg);

            // Matched case-insensitively against the Market constant's text; every other type
            // takes the second branch.
            if (orderSummary.getType().equalsIgnoreCase(OrderType.Market.toString())) {
                //Market Order
                String text;
                // A market buy shows the side, the volume currency and the amount in the
                // denomination currency, while a market sell shows the size in the volume
                // currency.
                if (isBuy) {
                    // value
                    String marketAmount = orderSummary.getMarketOrderAmount() != null ? NumberFormatter.formatDecimal(orderSummary.getMarketOrderAmount().toPlainString(), displyDecimal, false) + " " + denominationCurrencyDisplayText : "";
                    text = orderSide + " " + volumeCurrencyDisplayText + " @market  | " + marketAmount;
                } else {
                    // size
                    String vol = orderSummary.getSize() != null ? NumberFormatter.formatDecimal(orderSummary.getSize().toPlainString(), volumeDecimalForDisplay, true).concat(" ").concat(volumeCurrencyDisplayText) : "";
                    text = orderSide + " " + vol + " @market  ";
                }
                // The second span runs from pos to end - 3, which is seven characters. For "Sell
                // 0.5 XYZ @market  ", pos is 13 and the span covers 13 to 20, exactly "@market".
                int pos = text.indexOf("@");
                int end = pos + 10;
                SpannableString spannableVolumeText = new SpannableString(text);
                // The side word ("Buy" or "Sell") is coloured green for buys and red for sells.
                spannableVolumeText.setSpan(new ForegroundColorSpan(colorMarginal), 0, orderSide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableVolumeText.setSpan(new ForegroundColorSpan(colorMarginal), pos, end - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.headerSettlement.textOrderSummary.setText(spannableVolumeText);
            } else {
                // limit order
                String vol = orderSummary.getSize() != null ? NumberFormatter.formatDecimal(orderSummary.getSize().toPlainString(), volumeDecimalForDisplay, true).concat(" ").concat(volumeCurrencyDisplayText) : "";
                String price = orderSummary.getPrice() != null ? " @ " + NumberFormatter.formatDecimal(orderSummary.getPrice().toPlainString(), displyDecimal, false) + " " + denominationCurrencyDisplayText : "";
                String s = orderSummary.getOrderValue() != null ? " | " + NumberFormatter.formatDecimal(orderSummary.getOrderValue().toPlainString(), displyDecimal, false) + " " + denominationCurrencyDisplayText : "";
                String text = orderSide + " " + vol + price + s;

                // For "Buy 1 XYZ @ 25.5 ABC | 25.5 ABC", price " @ 25.5 ABC" has length 11 and
                // starts at 9, so pos is 10 and end is 10 + 11 + 2 = 23. The span therefore covers
                // "@ 25.5 ABC" and the following " | ".
                int pos = text.indexOf("@");
                int end = pos + price.length() + 2;

                SpannableString spannableVolumeText = new SpannableString(text);
                spannableVolumeText.setSpan(new ForegroundColorSpan(colorMarginal), 0, orderSide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableVolumeText.setSpan(new ForegroundColorSpan(colorMarginal), pos, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.headerSettlement.textOrderSummary.setText(spannableVolumeText);
            }


            // The open row is hidden when the open quantity is missing, zero or negative.
            // Otherwise it shows the open quantity with a trailing comma, followed by the open
            // value.
            if (orderSummary.getOpenQty() == null || orderSummary.getOpenQty().compareTo(BigDecimal.ZERO) <= 0) {
                binding.headerSettlement.labelOpen.setVisibility(View.GONE);
                binding.headerSettlement.textOpenValue.setVisibility(View.GONE);
                binding.headerSettlement.textOpenQuantity.setVisibility(View.GONE);
            } else {
                if (orderSummary.getOpenQty() != null) {

                    String openQty = NumberFormatter.formatDecimal(orderSummary.getOpenQty().toPlainString(), volumeDecimalForDisplay, false).concat(" ").concat(volumeCurrencyDisplayText);
                    binding.headerSettlement.textOpenQuantity.setText(String.format("Open %s,", openQty));
                } else {
                    binding.headerSettlement.textOpenQuantity.setText(String.format("Open %s,", "--"));
                }

                if (orderSummary.getOpenOrderValue() != null) {
                    String openValue = NumberFormatter.formatDecimal(orderSummary.getOpenOrderValue().toPlainString(), displyDecimal, false).concat(" ").concat(denominationCurrencyDisplayText);
                    binding.headerSettlement.textOpenValue.setText(openValue);
                } else {
                    binding.headerSettlement.textOpenValue.setText("--");
                }
            }
            // The creation date is formatted by DateUtils with its flag set to true, and it
            // replaces the text beside the clock icon.
            String order_placed_at = DateUtils.formatDate(orderSummary.getCreateDate(), true);
            binding.headerSettlement.textOrderDate.setText(order_placed_at);


            // Executed quantity, average price and effective price each fall back to "--"
            // independently when their value is missing.
            if (orderSummary.getExecutedQty() != null) {
                String orderExecutedQty = NumberFormatter.formatDecimal(orderSummary.getExecutedQty().toPlainString(), volumeDecimalForDisplay, false).concat(" ").concat(volumeCurrencyDisplayText);
                binding.headerSettlement.textExecutedQuantity.setText(orderExecutedQty);
            } else {
                binding.headerSettlement.textExecutedQuantity.setText("--");
            }

            if (orderSummary.getAvgExecutedPrice() != null) {

                String excutedPrice = NumberFormatter.formatDecimal(orderSummary.getAvgExecutedPrice().toPlainString(), displyDecimal, false).concat(" ").concat(denominationCurrencyDisplayText);
                binding.headerSettlement.textAvgPrice.setText(excutedPrice);

            } else {
                binding.headerSettlement.textAvgPrice.setText("--");
            }

            if (orderSummary.getEffectivePrice() != null) {
                String effPrice = NumberFormatter.formatDecimal(orderSummary.getEffectivePrice().toPlainString(), displyDecimal, false).concat(" ").concat(denominationCurrencyDisplayText);
                // Only the formatted effective price gets a leading space; the "--" fallback has
                // none.
                binding.headerSettlement.textEffectivePrice.setText(" " + effPrice);
            } else {
                binding.headerSettlement.textEffectivePrice.setText("--");
            }
            // Fees are shown only when both fees and TDS are present. GST is added when it exists
            // and the total then uses the display places; otherwise the denomination places are
            // used. For example, fees 1.2, TDS 0.3 and GST 0.2 give a total of 1.7.
            if (orderSummary.getTotalFees() != null && orderSummary.getTotalTDS() != null) {
                int decimalPlace;
                String totalFees;
                if (orderSummary.getTotalGST() != null) {
                    decimalPlace = displyDecimal;
                    BigDecimal total = orderSummary.getTotalFees().add(orderSummary.getTotalTDS()).add(orderSummary.getTotalGST());
                    totalFees = NumberFormatter.formatFees(total.toPlainString(), decimalPlace, false).concat(" ").concat(denominationCurrencyDisplayText);
                } else {
                    decimalPlace = priceDecimalForDisplay;
                    BigDecimal total = orderSummary.getTotalFees().add(orderSummary.getTotalTDS());
                    totalFees = NumberFormatter.formatFees(total.toPlainString(), decimalPlace, false).concat(" ").concat(denominationCurrencyDisplayText);
                }
                binding.headerSettlement.textTotalFees.setText(totalFees);
            } else {
                binding.headerSettlement.textTotalFees.setText("--");
            }

            // The fees label and the average-price column header are set only when a summary
            // exists.
            binding.headerSettlement.labelTotalFees.setText(R.string.total_fees);
            binding.rowOrderHeader.headerAvgPrice.setText(getString(R.string.avg_price_s, denominationCurrencyDisplayText));
        }

        // These column headers are set whether or not a summary was present, using the trade
        // pair's currency labels.
        binding.rowOrderHeader.headerSize.setText(getString(R.string.size_s, volumeCurrencyDisplayText));
        binding.rowOrderHeader.headerValue.setText(getString(R.string.value_s, denominationCurrencyDisplayText));
        binding.rowOrderHeader.headerEffectivePrice.setText(getString(R.string.effective_price));


        // The adapter receives orderFills as read in onCreate and the isBuy value computed above.
        OrderFillsAdapter orderFillsAdapter = new OrderFillsAdapter(getActivity(), orderFills, isBuy);

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.list_divider_color));
        binding.list.addItemDecoration(itemDecoration);
        // Declares that the list's own size does not change when its contents change.
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(orderFillsAdapter);
        // Registered after the content is in place so the listener, given this fragment, runs once
        // the sheet has been laid out.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }
}
