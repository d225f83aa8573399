/*
 * Abstract base for the rate alert list screen binding. It holds the toolbar binding, the list,
 * the scroll view, the empty text, the refresh layout and their container. It also holds two bound
 * variables, state and actions, that a subclass fills and reads during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ratealert.RateAlertListView;
import app.ratealert.RateAlertListViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  public RateAlertListViewModel state;

  public RateAlertListView actions;

  public RefreshListBinding2(Object _bindingComponent, View _root,
      ToolbarBaseBinding toolbar, RelativeLayout container, RecyclerView list,
      NestedScrollView scrollView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView emptyText) {
    // 4 is the number of observed local fields; RefreshListScreenBinding uses ids 0 to 3 for them
    // in onFieldChange.
    super(_bindingComponent, _root, 4);
    this.toolbar = toolbar;
    this.container = container;
    this.list = list;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * RefreshListScreenBinding stores this argument in actions.
   */
  public abstract void setViewModel(RateAlertListView viewModel);
}
