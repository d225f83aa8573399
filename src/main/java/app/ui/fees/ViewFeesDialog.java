/*
 * Shows the fee breakdown for the current trade pair. onCreate inflates the layout, makes the
 * close icon dismiss the dialog, stores a viewed flag, sends an analytics event naming the pair,
 * and calls populateFees. populateFees reads that pair's fees from the trade manager and fills the
 * labels, a tappable pricing sentence, the optional 30-day volume and a sorted, filtered fee list.
 */
package app.ui.fees;

import formatting.NumberFormatter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OrderSummaryBinding5;
import app.dispatch.LogMessageBuilder;
import app.prefs.PreferenceStore;
import app.ui.adapter.FeeAdapter;
import app.ui.clicklisteners.ClickRouter;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.Fee;
import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ChargeType;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.TradePair;
import ralrevik.application.ui.webview.WebViewForLinksActivity;
import ralrevik.application.utils.LinkUtils;

public final class ViewFeesDialog extends Dialog implements View.OnClickListener {

    public final Context context;

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Null until onCreate inflates it, so populateFees can only run after onCreate.
     */
    public OrderSummaryBinding5 binding;
    public FeeAdapter feeAdapter;

    public ViewFeesDialog(@NonNull  Context context) {
        super(context, 2132017463);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and left unattached; setContentView then places it in the
        // dialog.
        binding = (OrderSummaryBinding5) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                2131558529,
                null,
                false,
                null);
        setContentView(binding.e);

        binding.icon.setOnClickListener(this);

        PreferenceStore.putString("viewfeesclicked","yes");

        // Needs a current trade pair; its name goes into the event map under the key pair.
        HashMap<String,Object> map = LogMessageBuilder.hashMapOf("pair", TradeManager.getInstance().getCurrentTradePair().getTradePairName());
        RalreVikEvent cleverTapEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "trade-fee-view", map);
        AnalyticsManager.sendEvent(cleverTapEvent);

        LinkUtils.linkify(binding.labelText,new FeeLinkCallback());

        populateFees();
    }


    public final void populateFees( ){

        // When no fees exist for the pair, only the visibility toggle below runs and every other
        // view keeps its layout defaults.
        TradePair pair =  TradeManager.getInstance().getCurrentTradePair();
        TradeManager tradeManager = TradeManager.getInstance();

        TradeFees fees = tradeManager.getTradeFees(pair.getTradePairName());

        // Visibility of the volume container and its text comes from the country config, whether
        // or not fee data exists.
        if(CountryManager.getInstance().getConfigHolder().isVolumeHidden()) {
            binding.container.setVisibility(View.GONE);
            binding.extraText.setVisibility(View.GONE);
        }else{
            binding.container.setVisibility(View.VISIBLE);
            binding.extraText.setVisibility(View.VISIBLE);}
        if (null != fees) {
            binding.labelText.setText(fees.getFeeProcessDescription());
            binding.valueText.setText(fees.getFeeProcessTitle());
            binding.subtitleText.setText(fees.getCustomerLevel());
            binding.subtitleText.setOnClickListener(new ClickRouter(this,13));
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(2131953719));
            String linkText = context.getString(2131951988);
            sb.append(" ").append(linkText);
            SpannableString spannableString = new SpannableString(sb);

            ClickableSpan linkClickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, 2131100635));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    WebViewForLinksActivity.Launcher.start(context,
                        "https://exchange.example/features/pricing", "");
                }
            };

            // The span starts at the first occurrence of the link text and covers its length: for
            // "See fees." plus " Pricing" it spans 10 to 17.
            int sl = sb.indexOf(linkText);
            int el = sb.indexOf(linkText);
            spannableString.setSpan(linkClickSpan, sl, el + linkText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the span would be drawn, but taps would not reach its
            // onClick.
            binding.amountText.setMovementMethod(LinkMovementMethod.getInstance());

            binding.amountText.setText(spannableString);

            // Volume is set only for a non-empty value; a non-numeric one makes parseDouble throw.
            if (!TextUtils.isEmpty((fees.getTradeValue30Days()))) {
                binding.extraText.setText("Last 30 days volume: " + NumberFormatter.format(Double.parseDouble(fees.getTradeValue30Days())));
            }
            Boolean WHETHERTOSHOWGST = PreferenceStore.getBoolean("PREF_IS_GST_ALLOW");
            List<Fee> feeList = fees.getFeeList();
            // Sorted in place by ascending sequence, then filtered through the iterator so rows
            // can be removed mid-walk.
            Collections.sort(feeList, Comparator.comparingInt(Fee::getSequence));
            Iterator<Fee> iterator = feeList.iterator();
            while (iterator.hasNext()) {
                Fee fee = iterator.next();

                // TDS rows stay only with a positive fee; a fee of 0 removes the row.
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.TDS.toString()) && fee.getFee() <= 0) {
                    iterator.remove();
                }
                // GST rows are removed whenever the preference is false, even with a positive fee,
                // and otherwise when the fee is zero or less.
                if (fee.getFeeCode().equalsIgnoreCase(ChargeType.GST.toString()) && (!WHETHERTOSHOWGST || fee.getFee() <= 0)) {
                    iterator.remove();
                }
            }
            // The title reflects whether the pair has TDS or GST fees according to the trade
            // manager, not which rows survived the filter.
            if (TradeManager.getInstance().hasTdsFee((pair).getTradePairName()) || TradeManager.getInstance().hasGstFee(pair.getTradePairName())) {
                binding.titleText.setText(2131952024);
            } else
                binding.titleText.setText(2131953737);

            // Each populateFees run builds a new adapter over the filtered list, replacing any
            // earlier one.
            feeAdapter = new FeeAdapter(feeList);
            binding.list.setLayoutManager(new LinearLayoutManager(context));
            binding.list.setHasFixedSize(true);
            binding.list.setAdapter(feeAdapter);
            feeAdapter.notifyDataSetChanged();
        } }

    @Override
    public void onClick(View v) {
        // Every click routed here dismisses the dialog, whichever view sent it.
        v.getId();
        dismiss();
    }
}
