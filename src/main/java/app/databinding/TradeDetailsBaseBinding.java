package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a trade details layout in final fields that never change after construction.
 * Subclasses pass the views in, already looked up.
 */
public abstract class TradeDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout apply;
    @NonNull
    public final LinearLayout borderContainer;
    @NonNull
    public final TwoButtonLayoutBinding bottomLayout;
    @NonNull
    public final LinearLayout date;
    @NonNull
    public final LinearLayout iconText;
    @NonNull
    public final LinearLayout labelText;
    @NonNull
    public final LinearLayout priceText;
    @NonNull
    public final LinearLayout profit;
    @NonNull
    public final LinearLayout recyclerView;
    @NonNull
    public final LinearLayout returnSymbol;
    @NonNull
    public final TextView sideLayout;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView timeContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView headerText;

    /**
     * Each parameter goes into the field in the same position. The argument order is the only
     * thing tying a view to its field, and every parameter of the same type can be swapped without
     * a compile error.
     */
    public TradeDetailsBaseBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TwoButtonLayoutBinding twoButtonLayoutBinding, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(0, view, obj);
        this.amountText = textView;
        this.apply = linearLayout;
        this.borderContainer = linearLayout2;
        // Stored as passed. A subclass that finds no view for it passes null here.
        this.bottomLayout = twoButtonLayoutBinding;
        this.date = linearLayout3;
        this.iconText = linearLayout4;
        this.labelText = linearLayout5;
        this.priceText = linearLayout6;
        this.profit = linearLayout7;
        this.recyclerView = linearLayout8;
        this.returnSymbol = linearLayout9;
        this.sideLayout = textView2;
        this.summaryText = textView3;
        this.timeContainer = textView4;
        this.titleText = textView5;
        this.detailText = textView6;
        this.valueText = textView7;
        this.headerText = textView8;
    }
}
