/*
 * Abstract data-binding holder for an orders list screen with a toolbar, a paginated list and
 * shimmer placeholders. The constructor copies the eleven views and include bindings it is given.
 * Once super has set the root, it finds four views by id and binds a header through
 * DataBindingUtil. mViewState holds a presenter as a layout variable with no setter in this class.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import referral.ReferralHistoryPresenter;

public abstract class OrdersListBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearBaseBinding header;

  @NonNull
  public final ContainerBinding2 emptyState;

  @NonNull
  public final RootLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout orderListBody;

  @NonNull
  public final LinearLayout orderPaginationContainer;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ShimmerFrameLayout viewShimmmerEffect;

  @NonNull
  public final View view_filter;

  @NonNull
  public final TextView view_filter2;

  public ReferralHistoryPresenter mViewState;

  /**
   * The argument order differs from the field order, so a caller must follow this signature; for
   * example, ordersList is the fourth view argument.
   */
  public OrdersListBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RootLayoutBinding includeToolbar, ContainerBinding2 emptyState,
      RecyclerView ordersList, ShimmerFrameLayout viewShimmmerEffect, LinearLayout orderListBody,
      LinearLayout orderPaginationContainer, Toolbar toolbar, TextView view_filter2,
      View toolbarDivider, View view_filter) {
    // Three observed local field slots are reserved.
    super(3, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.includeToolbar = includeToolbar;
    this.emptyState = emptyState;
    this.ordersList = ordersList;
    this.viewShimmmerEffect = viewShimmmerEffect;
    this.orderListBody = orderListBody;
    this.orderPaginationContainer = orderPaginationContainer;
    this.toolbar = toolbar;
    this.view_filter2 = view_filter2;
    this.toolbarDivider = toolbarDivider;
    this.view_filter = view_filter;
    // These lookups run against getRoot(), which is only usable after super has run.
    this.shimmerLayout = getRoot().findViewById(R.id.shimmerLayout);
    this.messageText = getRoot().findViewById(R.id.messageText);
    this.contentLayout = getRoot().findViewById(R.id.contentLayout);
    this.divider = getRoot().findViewById(R.id.divider);
    // DataBindingUtil.bind returns a binding typed by the call site, here LinearBaseBinding, for
    // the view found by the header id.
    this.header = DataBindingUtil.bind(getRoot().findViewById(R.id.header));
  }
}
