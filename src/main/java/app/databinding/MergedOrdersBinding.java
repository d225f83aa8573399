/*
 * Abstract binding for the merged-orders screen. It holds the order list, progress bar, shimmer,
 * container and three included bindings (loading row, order header and empty state), plus the view
 * state that subclasses apply through setState. MergedOrdersFragmentBinding fills these from its
 * bindings array and watches the header and empty-state includes.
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

public abstract class MergedOrdersBinding extends ViewDataBinding {

    @NonNull
    public final RowBinding loadingState;

    @NonNull
    public final TextHeaderBinding orderHeader;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final RecyclerView ordersList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout container;

    /**
     * Last state passed to setState; the subclass's executeBindings reads it on each pass.
     */
    public MergedOrderEmptyStateViewState state;

    /**
     * The parameter order differs from the field order, and the binding component comes sixth, so
     * callers must pass arguments exactly in the declared order.
     */
    public MergedOrdersBinding(View root,
                               LinearLayout container,
                               ProgressBar progressBar,
                               RecyclerView orderList,
                               ShimmerFrameLayout shimmerLayout,
                               Object obj,
                               EmptyStateBinding emptyState,
                               TextHeaderBinding header,
                               RowBinding loadingState

    ) {
        // The 2 equals the number of local field ids, 0 and 1, that the subclass's o handles.
        super(2, root, obj);
        this.loadingState = loadingState;
        this.orderHeader = header;
        this.emptyState = emptyState;
        this.ordersList = orderList;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
    }

    public abstract void setState(MergedOrderEmptyStateViewState state);

    public abstract void onRetry();
}
