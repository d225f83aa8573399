package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;

/** Binding of overview.xml: the portfolio overview with its pie chart and balance rows. */
public class OverviewBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageView icPostLabelUnrealisedPnl;

  @NonNull
  public final ImageView icPostLabelCurrentValue;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvUnrealisedReturn;

  @NonNull
  public final TextView tvLockedBalance;

  @NonNull
  public final TextView tvLendContractsBalance;

  @NonNull
  public final TextView tvOpenOrdersBalance;

  @NonNull
  public final TextView tvCyraVioBalance;

  @NonNull
  public final TextView tvCurrencySymbol1;

  @NonNull
  public final TextView tvCurrencySymbol2;

  @NonNull
  public final TextView tvCurrencySymbol3;

  @NonNull
  public final TextView tvCurrencySymbol4;

  @NonNull
  public final TextView tvCurrencySymbol5;

  @NonNull
  public final TextView tvCurrencySymbol6;

  @NonNull
  public final TextView tvCurrencySymbol7;

  @NonNull
  public final TextView tvCurrencySymbol8;

  protected OverviewBinding(@NonNull View root) {
    super(null, root, 0);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    nestedScrollView = root.findViewById(R.id.nestedScrollView);
    pieChart = root.findViewById(R.id.pieChart);
    icPostLabelUnrealisedPnl = root.findViewById(R.id.icPostLabelUnrealisedPnl);
    icPostLabelCurrentValue = root.findViewById(R.id.icPostLabelCurrentValue);
    tvAvailableValue = root.findViewById(R.id.tvAvailableValue);
    tvInvestedValue = root.findViewById(R.id.tvInvestedValue);
    tvCurrentValue = root.findViewById(R.id.tvCurrentValue);
    tvReturnAmount = root.findViewById(R.id.tvReturnAmount);
    tvUnrealisedReturn = root.findViewById(R.id.tvUnrealisedReturn);
    tvLockedBalance = root.findViewById(R.id.tvLockedBalance);
    tvLendContractsBalance = root.findViewById(R.id.tvLendContractsBalance);
    tvOpenOrdersBalance = root.findViewById(R.id.tvOpenOrdersBalance);
    tvCyraVioBalance = root.findViewById(R.id.tvCyraVioBalance);
    tvCurrencySymbol1 = root.findViewById(R.id.tvCurrencySymbol1);
    tvCurrencySymbol2 = root.findViewById(R.id.tvCurrencySymbol2);
    tvCurrencySymbol3 = root.findViewById(R.id.tvCurrencySymbol3);
    tvCurrencySymbol4 = root.findViewById(R.id.tvCurrencySymbol4);
    tvCurrencySymbol5 = root.findViewById(R.id.tvCurrencySymbol5);
    tvCurrencySymbol6 = root.findViewById(R.id.tvCurrencySymbol6);
    tvCurrencySymbol7 = root.findViewById(R.id.tvCurrencySymbol7);
    tvCurrencySymbol8 = root.findViewById(R.id.tvCurrencySymbol8);
  }

  @NonNull
  public static OverviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new OverviewBinding(inflater.inflate(R.layout.overview, parent, attachToParent));
  }

  @NonNull
  public static OverviewBinding bind(@NonNull View view) {
    return new OverviewBinding(view);
  }
}
