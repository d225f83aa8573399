/*
 * Binds the fills of one order to rows of a single layout. Size, price, amount, fees and the
 * optional GST and TDS lines are formatted with decimal places from the trade pair captured at
 * construction. Price text is tinted green for buys and red for sells. A missing value shows a
 * dash, and a null fill blanks the whole row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.databinding.TextViewsBinding;
import formatting.NumberFormatter;
import app.prefs.PreferenceStore;
import app.ui.holders.BindingViewHolder;

import java.util.ArrayList;

import ralrevik.application.R;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.OrderFills;
import ralrevik.application.ui.exchange.models.TradePair;

/**
 * Orderfills Adapter class provides a binding from an order fills data set
 * to views that are displayed within a {@link androidx.recyclerview.widget.RecyclerView}
 */
public final class OrderFillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final ArrayList<OrderFills> fills;
    /**
     * Fixed for each adapter; it chooses the trade_green or trade_red colour applied to the price
     * column.
     */
    public final boolean isBuy;
    /**
     * Captured once, so later pair changes in TradeManager do not affect an existing adapter.
     */
    public final TradePair pair;

    public static final class FillViewHolder extends BindingViewHolder {

        public FillViewHolder(final View view) {
            super(view);

        }
    }


    public OrderFillsAdapter(final FragmentActivity activity, final ArrayList<OrderFills> fills, final boolean isBuy) {
        context = activity;
        this.isBuy = isBuy;
        this.fills = fills;
        pair = TradeManager.getInstance().getCurrentTradePair();
    }

    @Override
    public int getItemCount() {
        return fills.size();
    }

    /**
     * Method called by Android Platform to display a view at a specific position.
     *
     * @param holder Provides access to the views for a data item in a view holder.
     * @param position Provides adapter position
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TextViewsBinding binding = (TextViewsBinding) ((BindingViewHolder) holder).binding;
        int textColor;
        if(isBuy){
            textColor = ContextCompat.getColor(context, R.color.trade_green);
        }
        else{
            textColor = ContextCompat.getColor(context, R.color.trade_red);
        }

        final OrderFills fill = fills.get(position);
        if (null != fill) {

            if (null != fill.getSize()) {
                // Size uses the trade currency's display decimals, while price and amount use the
                // denomination's display decimals.
                final String displayPrice = NumberFormatter.formatDecimal(fill.getSize().toPlainString(), pair.getTradeCurrencyDisplayDecimalPlaces(),false);
                binding.textSix.setText(displayPrice);
            } else {
                binding.textSix.setText("--");
            }

            if (null != fill.getPrice()) {
                final String displayPrice = NumberFormatter.formatDecimal(fill.getPrice().toPlainString(), pair.getDenominationCurrencyDisplayDecimalPlaces(),false);
                binding.textFive.setText(displayPrice);
                // Only the price column gets the side colour. When the price is null, the column
                // keeps its previous colour.
                binding.textFive.setTextColor(textColor);
            } else {
                binding.textFive.setText("--");
            }

            if (null != fill.getAmount()) {
                // Amount is formatted twice: first fixed to the denomination's full decimal
                // places, then reformatted to the shorter display precision.
                final String displayPrice = NumberFormatter.formatDecimal(NumberFormatter.formatFixed(fill.getAmount().toPlainString(), pair.getDenominationCurrencyDecimalPlaces(),
                    false), pair.getDenominationCurrencyDisplayDecimalPlaces(),false);
                binding.textOne.setText(displayPrice);
            } else {
                binding.textOne.setText("--");
            }

            if (null != fill.getTotalFees()) {
                // Fees, GST and TDS keep the denomination's full decimal places rather than the
                // display decimals.
                final String displayPrice = NumberFormatter.formatFixed(fill.getTotalFees().toPlainString(), pair.getDenominationCurrencyDecimalPlaces(),false);

                    binding.textTwo.setText(displayPrice);
            } else {
                binding.textTwo.setText("--");
            }

                // GST is shown only when the stored PREF_IS_GST_ALLOW flag is true and the fill
                // has a GST value. Otherwise the line is removed with GONE.
                if (Boolean.valueOf(PreferenceStore.getBoolean("PREF_IS_GST_ALLOW")) && null != fill.getGst() ) {
                    final String displayPrice = NumberFormatter.formatFixed(fill.getGst().toPlainString(), pair.getDenominationCurrencyDecimalPlaces(),false);

                    binding.textFour.setText("GST: "+displayPrice);
                    binding.textFour.setVisibility(View.VISIBLE);
                } else {
                    binding.textFour.setVisibility(View.GONE);
                }

            // TDS depends only on the value being present; no preference is checked.
            if (null != fill.getTds()) {
                final String displayPrice = NumberFormatter.formatFixed(fill.getTds().toPlainString(), pair.getDenominationCurrencyDecimalPlaces(),false);

                binding.textThree.setText("TDS: "+displayPrice);
                binding.textThree.setVisibility(View.VISIBLE);
            } else {
                binding.textThree.setVisibility(View.GONE);
            }

        } else {
            // A null fill shows dashes in the four main columns and empties the GST and TDS texts
            // without changing their visibility.
            binding.textSix.setText("--");
            binding.textFive.setText("--");
            binding.textOne.setText("--");
            binding.textTwo.setText("--");
            binding.textFour.setText("");
            binding.textThree.setText("");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_fill_row, parent, false);
        return new FillViewHolder(view);
    }

}
