/*
 * Abstract binding that holds the views of a trade detail or order filter sheet. 18 views arrive
 * through the constructor in a fixed order, including a nested TwoButtonLayoutBinding. 14 more
 * views are looked up by id under the root once the passed-in fields are set. Its static inflate
 * builds an OrderFilterOptionsBinding, while TradeDetailFullBinding is a subclass that fills the
 * constructor from its own slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TradeDetailsBaseBinding extends ViewDataBinding {
  /**
   * The fields up to detailsLayout that are not constructor parameters are found with
   * findViewById; each is null when the inflated layout has no view with that id.
   */
  @NonNull
  public final LinearLayout llPairOption;

  @NonNull
  public final LinearLayout llSideOption;

  @NonNull
  public final LinearLayout llDaterangeOption;

  @NonNull
  public final TextView statusText;
  /** Label of the chosen side in the order filter sheet. */
  public final TextView sideText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView btnSendStatement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llSourceOption;

  @NonNull
  public final LinearLayout llOrdertypeOption;

  @NonNull
  public final LinearLayout llStatusOption;

    /**
     * Constructor-supplied fields are assigned strictly by parameter position: textView,
     * linearLayout, linearLayout2 and the TwoButtonLayoutBinding come first, then linearLayout3 to
     * linearLayout9 and textView2 to textView8.
     */
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout apply;
    @NonNull
    public final LinearLayout borderContainer;
    /**
     * Holds whatever the subclass passes; TradeDetailFullBinding passes null here when its slot 2
     * is empty.
     */
    @NonNull
    public final TwoButtonLayoutBinding includedLayout;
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
    /** Guard view of the filter sheet; null when the layout has none. */
    public final View detailsLayout;

    /**
     * A subclass that swaps two arguments of the same type still compiles but puts the views in
     * the wrong fields, since position alone decides each assignment.
     */
    public TradeDetailsBaseBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TwoButtonLayoutBinding twoButtonLayoutBinding, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(0, view, obj);
        this.amountText = textView;
        this.apply = linearLayout;
        this.borderContainer = linearLayout2;
        this.includedLayout = twoButtonLayoutBinding;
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
        // The lookups run after the passed-in assignments and search under getRoot, the root view
        // that the base constructor stored.
        this.statusText = getRoot().findViewById(R.id.statusText);
        this.sideText = getRoot().findViewById(R.id.sideText);
        this.feeText = getRoot().findViewById(R.id.feeText);
        this.dateText = getRoot().findViewById(R.id.dateText);
        this.totalText = getRoot().findViewById(R.id.totalText);
        this.btnSendStatement = getRoot().findViewById(R.id.btnSendStatement);
        this.tvTitle = getRoot().findViewById(R.id.tvTitle);
        this.llSourceOption = getRoot().findViewById(R.id.llSourceOption);
        this.llOrdertypeOption = getRoot().findViewById(R.id.llOrdertypeOption);
        this.llStatusOption = getRoot().findViewById(R.id.llStatusOption);
    this.llPairOption = getRoot().findViewById(R.id.llPairOption);
    this.llSideOption = getRoot().findViewById(R.id.llSideOption);
    this.llDaterangeOption = getRoot().findViewById(R.id.llDaterangeOption);
    this.detailsLayout = getRoot().findViewById(R.id.detailsLayout);
    }

    /** Inflates layout_order_filter_options and binds it through OrderFilterOptionsBinding. */
    public static TradeDetailsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater, and the result goes to the
        // subclass constructor without a binding component.
        return new OrderFilterOptionsBinding(inflater.inflate(R.layout.layout_order_filter_options, parent, attachToParent));
    }
}
