/*
 * Abstract base for a pager screen binding. It holds its icon, a container layout, two included
 * bindings, a toolbar-header binding and a CustomViewPager as final fields, and tells
 * ViewDataBinding to track 2 observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.exchange.trending.CustomViewPager;

public abstract class PagerScreenBinding extends ViewDataBinding {
  public static final int defaultPage = 0;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ExchangeFooterBinding footer;

  @NonNull
  public final SingleRowBinding footerOnlyMyOrder;

  @NonNull
  public final ToolbarHeaderBinding emptyState;

  @NonNull
  public final CustomViewPager pager;

  public PagerScreenBinding(Object _bindingComponent, View _root,
      ImageView icon, LinearLayout tabBarContainer, ExchangeFooterBinding header,
      SingleRowBinding tabBar, ToolbarHeaderBinding emptyState, CustomViewPager pager) {
    // Constructor parameters go to differently named fields: tabBarContainer to block, header to
    // footer and tabBar to footerOnlyMyOrder.
    super(_bindingComponent, _root, 2);
    this.icon = icon;
    this.block = tabBarContainer;
    this.footer = header;
    this.footerOnlyMyOrder = tabBar;
    this.emptyState = emptyState;
    this.pager = pager;
  }
}
