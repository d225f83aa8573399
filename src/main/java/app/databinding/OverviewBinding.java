package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of fragment_portfolio_overview.xml, the portfolio overview with its pie chart and
 * balance rows; ChartDashboardBinding is its implementation. The parameters follow the order in
 * which ChartDashboardBinding passes its views.
 */
public abstract class OverviewBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageView icPostLabelCurrentValue;

  @NonNull
  public final ImageView icPostLabelUnrealisedPnl;

  @NonNull
  public final TextView tvCyraVioBalance;

  @NonNull
  public final TextView tvCurrencySymbol8;

  @NonNull
  public final TextView tvLendContractsBalance;

  @NonNull
  public final TextView tvCurrencySymbol7;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvCurrencySymbol1;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvCurrencySymbol2;

  @NonNull
  public final TextView tvLockedBalance;

  @NonNull
  public final TextView tvCurrencySymbol5;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvCurrencySymbol4;

  @NonNull
  public final TextView tvOpenOrdersBalance;

  @NonNull
  public final TextView tvCurrencySymbol6;

  @NonNull
  public final TextView tvUnrealisedReturn;

  @NonNull
  public final TextView tvCurrencySymbol3;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View dividerCurrentValue;

  @NonNull
  public final View dividerInvested;

  @NonNull
  public final View dividerAvailable;

  protected OverviewBinding(Object _bindingComponent, View _root, PieChart pieChart,
      ImageView icPostLabelCurrentValue, ImageView icPostLabelUnrealisedPnl,
      TextView tvCyraVioBalance, TextView tvCurrencySymbol8, TextView tvLendContractsBalance,
      TextView tvCurrencySymbol7, TextView tvCurrentValue, TextView tvCurrencySymbol1,
      TextView tvInvestedValue, TextView tvCurrencySymbol2, TextView tvLockedBalance,
      TextView tvCurrencySymbol5, TextView tvAvailableValue, TextView tvCurrencySymbol4,
      TextView tvOpenOrdersBalance, TextView tvCurrencySymbol6, TextView tvUnrealisedReturn,
      TextView tvCurrencySymbol3, TextView tvReturnAmount, NestedScrollView nestedScrollView,
      SwipeRefreshLayout swipeRefresh, View dividerCurrentValue, View dividerInvested,
      View dividerAvailable) {
    super(_bindingComponent, _root, 0);
    this.pieChart = pieChart;
    this.icPostLabelCurrentValue = icPostLabelCurrentValue;
    this.icPostLabelUnrealisedPnl = icPostLabelUnrealisedPnl;
    this.tvCyraVioBalance = tvCyraVioBalance;
    this.tvCurrencySymbol8 = tvCurrencySymbol8;
    this.tvLendContractsBalance = tvLendContractsBalance;
    this.tvCurrencySymbol7 = tvCurrencySymbol7;
    this.tvCurrentValue = tvCurrentValue;
    this.tvCurrencySymbol1 = tvCurrencySymbol1;
    this.tvInvestedValue = tvInvestedValue;
    this.tvCurrencySymbol2 = tvCurrencySymbol2;
    this.tvLockedBalance = tvLockedBalance;
    this.tvCurrencySymbol5 = tvCurrencySymbol5;
    this.tvAvailableValue = tvAvailableValue;
    this.tvCurrencySymbol4 = tvCurrencySymbol4;
    this.tvOpenOrdersBalance = tvOpenOrdersBalance;
    this.tvCurrencySymbol6 = tvCurrencySymbol6;
    this.tvUnrealisedReturn = tvUnrealisedReturn;
    this.tvCurrencySymbol3 = tvCurrencySymbol3;
    this.tvReturnAmount = tvReturnAmount;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefresh = swipeRefresh;
    this.dividerCurrentValue = dividerCurrentValue;
    this.dividerInvested = dividerInvested;
    this.dividerAvailable = dividerAvailable;
  }

  /**
   * Inflates fragment_portfolio_overview and binds it. The data-binding mapper names no binding
   * for this layout, so ChartDashboardBinding is made here directly.
   */
  @NonNull
  public static OverviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portfolio_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ChartDashboardBinding(root, (DataBindingComponent) null);
  }
}
