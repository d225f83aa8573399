/*
 * Abstract base for the orders list binding. It holds the shimmer and empty-state child bindings,
 * the list, its scroll view, and the current empty state and loading values. A subclass's setters
 * write those values and its binding pass reads them. The 2 passed to ViewDataBinding gives one
 * observed local field per child binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState;

public abstract class OrderListBinding3 extends ViewDataBinding {

  @NonNull
  public final ViewBindingBase shimmerBinding;

  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ScrollView scrollView;

  public MergedOrderEmptyStateViewState emptyState;
  public Boolean loading;

  public OrderListBinding3(Object component, View root, ViewBindingBase shimmerBinding,
      EmptyStateBinding emptyStateBinding, RecyclerView ordersList, ScrollView scrollView) {
    super(component, root, 2 );
    this.shimmerBinding = shimmerBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.ordersList = ordersList;
    this.scrollView = scrollView;
  }

  public abstract void setEmptyState(
      MergedOrderEmptyStateViewState item);

  public abstract void setLoading(Boolean item);


    /**
     * Separate from loading: setIsLoading only stores the value and sets no dirty flag or rebind.
     */
    protected Boolean mIsLoading;

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(Boolean isLoading) {
        mIsLoading = isLoading;
    }
}
