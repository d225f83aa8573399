/*
 * Abstract data-binding holder for a merged order list. The constructor copies the views and
 * include bindings it is given, finds two progress bars by id, and binds two no-records blocks
 * from views found by id. It carries two layout variables: an empty-state view state set through
 * an abstract setter, and a refresh view model with a plain setter and getter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public abstract class MergedOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar footerLoader;

  @NonNull
  public final ProgressBar initialLoader;

  /** The end-of-list block shown when a later page has no records. */
  @NonNull
  public final LayoutNoRecordsBinding noRecordsLayout;

  /** The empty-state block's filter link. */
  @NonNull
  public final LayoutNoRecordsBinding emptyStateLayout;

  @NonNull
  public final EmptyStateBinding emptyStateView;

  /**
   * Read by the Impl's executeBindings to set the visibility of the empty-state view and the
   * shimmer.
   */
  public MergedOrderEmptyStateViewState mEmptyState;

  @NonNull
  public final RowBinding loadingHeader;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextHeaderBinding loadingState;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public MergedOrderListBinding(View _root, LinearLayout rootLayout, ProgressBar progressBar,
      RecyclerView ordersList, ShimmerFrameLayout shimmerLayout, Object _bindingComponent,
      EmptyStateBinding emptyStateView, TextHeaderBinding loadingState,
      RowBinding loadingHeader) {
    // Two observed local fields: slot 0 for loadingState and slot 1 for emptyStateView, matching
    // the two cases in the Impl's o().
    super(2, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.emptyStateView = emptyStateView;
    this.loadingHeader = loadingHeader;
    this.loadingState = loadingState;
    this.ordersList = ordersList;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    // These lookups run against getRoot(), which is only usable after super has set the root.
    this.footerLoader = getRoot().findViewById(R.id.footerLoader);
    this.initialLoader = getRoot().findViewById(R.id.initialLoader);
    // Both no-records blocks use the same binding type, each bound to a different view found by
    // id.
    this.noRecordsLayout = LayoutNoRecordsBinding.bind(getRoot().findViewById(R.id.noRecordsLayout));
    this.emptyStateLayout = LayoutNoRecordsBinding.bind(getRoot().findViewById(R.id.emptyStateLayout));
  }

  /**
   * The Impl stores the state, sets a dirty bit and requests a rebind.
   */
  public abstract void setEmptyState(MergedOrderEmptyStateViewState emptyState);

  public abstract void refresh();

  /** The "refresh" layout variable: the view model the list reloads through. */
  public androidx.lifecycle.ViewModel mRefresh;

  /**
   * Stores the view model only. Unlike the Impl's setEmptyState, it sets no dirty flag and
   * requests no rebind.
   */
  public void setRefresh(androidx.lifecycle.ViewModel refresh) {
    mRefresh = refresh;
  }

  public androidx.lifecycle.ViewModel getRefresh() {
    return mRefresh;
  }

  public MergedOrderEmptyStateViewState getEmptyState() {
    return mEmptyState;
  }
}
