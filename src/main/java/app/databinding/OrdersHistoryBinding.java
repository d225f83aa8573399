package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.orders.viewmodel.OrderViewModel;
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

/**
 * Binding of orders_history.xml: the orders list with its filter bar, header, shimmer and empty
 * state. The empty state variable is handed on to the included empty-state layout.
 */
public class OrdersHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmerContainer;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final OrderFilterBarBinding layoutFilter;

  @NonNull
  public final OrderSummaryBinding7 layoutHeader;

  @NonNull
  public final EmptyStateBinding layoutEmptyState;

  protected OrderViewModel mViewModel;

  protected MergedOrderEmptyStateViewState mEmptyState;

  protected OrdersHistoryBinding(@NonNull View root) {
    super(null, root, 0);
    shimmerLayout = root.findViewById(R.id.shimmerLayout);
    shimmerContainer = root.findViewById(R.id.shimmerContainer);
    rvOrders = root.findViewById(R.id.rvOrders);
    layoutFilter = OrderFilterBarBinding.bind(root.findViewById(R.id.layoutFilter));
    layoutHeader = DataBindingUtil.bind(root.findViewById(R.id.layoutHeader));
    layoutEmptyState = DataBindingUtil.bind(root.findViewById(R.id.layoutEmptyState));
  }

  public void setViewModel(OrderViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setEmptyState(MergedOrderEmptyStateViewState emptyState) {
    mEmptyState = emptyState;
    layoutEmptyState.setViewState(emptyState);
  }

  @NonNull
  public static OrdersHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new OrdersHistoryBinding(inflater.inflate(R.layout.orders_history, parent, attachToParent));
  }
}
