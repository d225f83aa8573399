package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

/**
 * Constructor arguments follow a different order than the field declarations. Match them by
 * position in the constructor, not by field order.
 */
public abstract class MergedOrderListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding emptyStateView;

  /**
   * Null until setEmptyState assigns it.
   */
  public MergedOrderEmptyStateViewState mEmptyState;

  @NonNull
  public final RowBinding orderLoaderHeaderLayout;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextHeaderBinding shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  public MergedOrderListBinding(View _root, LinearLayout rootLayout, ProgressBar progressBar,
      RecyclerView ordersList, ShimmerFrameLayout shimmerView, Object _bindingComponent,
      EmptyStateBinding emptyStateView, TextHeaderBinding shimmerLayout,
      RowBinding orderLoaderHeaderLayout) {
    // Two observed local fields: slot 0 for shimmerLayout and slot 1 for emptyStateView, matching
    // the two cases in the Impl's o().
    super(2, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.emptyStateView = emptyStateView;
    this.orderLoaderHeaderLayout = orderLoaderHeaderLayout;
    this.shimmerLayout = shimmerLayout;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
    this.shimmerView = shimmerView;
  }

  public abstract void setEmptyState(MergedOrderEmptyStateViewState emptyState);

  public abstract void refresh();
}
