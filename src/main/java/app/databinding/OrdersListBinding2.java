package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

/**
 * Binding for orders list.
 */
public abstract class OrdersListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout shimmerContainer;

  /** Spinner under the list while the next page loads. */
  @NonNull
  public final ProgressBar loadMoreProgress;

  /** Empty-state block with its filter link. */
  @NonNull
  public final LayoutNoRecordsBinding layoutEmpty;

  /** End-of-list block with its filter link. */
  @NonNull
  public final LayoutNoRecordsBinding layoutNoMoreData;


    /**
     * View state for empty screen.
     */
    public MergedOrderEmptyStateViewState viewState;

    /** The orders view model the layout binds to. */
    @Nullable
    public app.orders.viewmodel.OrderViewModel orderViewModel;

    /**
     * Toolbar binding.
     */
    @NonNull
    public final RowBinding toolbarBinding;

    /**
     * Header binding.
     */
    @NonNull
    public final TextHeaderBinding headerBinding;

    /**
     * Binding for an empty state
     */
    @NonNull
    public final EmptyStateBinding emptyBinding;

    /**
     * Loading progress bar.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Shimmer layout for loading orders.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Orders container.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * List of orders.
     */
    @NonNull
    public final RecyclerView ordersList;

    /**
     * Constructor.
     *
     * @param rootView         root view.
     * @param container        container.
     * @param loadingProgress  loading progress.
     * @param ordersList       orders list.
     * @param shimmerLayout    shimmer layout.
     * @param bindingComponent binding component.
     * @param emptyBinding     empty state.
     * @param headerBinding    header layout.
     * @param toolbarBinding   toolbar.
     */
    public OrdersListBinding2(final View rootView, @NonNull final LinearLayout container,
                              @NonNull final ProgressBar loadingProgress, @NonNull final RecyclerView ordersList,
                              @NonNull final ShimmerFrameLayout shimmerLayout, final Object bindingComponent,
                              @NonNull final EmptyStateBinding emptyBinding,
                              @NonNull final TextHeaderBinding headerBinding,
                              @NonNull final RowBinding toolbarBinding) {
        // Parameter order differs from field order: the root view comes first and the binding
        // component sixth. Callers must follow it exactly.
        super(2, rootView, bindingComponent);
        // Three included bindings are held: the toolbar as a RowBinding, the header, and the empty
        // state.
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.emptyBinding = emptyBinding;
        this.loadingProgress = loadingProgress;
        this.shimmerLayout = shimmerLayout;
        // viewState is not set here and stays null until something assigns it.
        this.container = container;
        this.ordersList = ordersList;
    this.shimmerContainer = getRoot().findViewById(R.id.shimmerContainer);
    this.loadMoreProgress = getRoot().findViewById(R.id.loadMoreProgress);
    this.layoutEmpty = LayoutNoRecordsBinding.bind(getRoot().findViewById(R.id.layoutEmpty));
    this.layoutNoMoreData = LayoutNoRecordsBinding.bind(getRoot().findViewById(R.id.layoutNoMoreData));
    }

    /**
     * Set view state for empty screen.
     *
     * @param viewState view state.
     */
    public abstract void setEmptyState(@Nullable MergedOrderEmptyStateViewState viewState);

    public abstract void resetState();

}
