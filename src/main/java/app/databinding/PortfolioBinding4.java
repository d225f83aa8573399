/*
 * Declares the views of a portfolio screen with a collapsing app bar, tabs and a pager, plus three
 * included sub-bindings. It holds the view model, state, hide-balance flag and loading flag as
 * public fields. The constructor reserves three observable fields in ViewDataBinding and stores
 * the given views. It then looks up the shadow view by id under the root view, so that field comes
 * from the inflated layout rather than from a parameter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.portfolio.ui.PortfolioViewModel;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public abstract class PortfolioBinding4 extends ViewDataBinding {
  @NonNull
  public final View shadowView;

  public PortfolioViewModel mPortfolio;

  public PortfolioState mPortfolioState;

  public Boolean mHideBalance;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PortfolioBinding3 headerInclude;

  @NonNull
  public final SlotGridBinding titleInclude;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PortfolioBinding2 cardInclude;

  @NonNull
  public final View spacerView;

  public PortfolioBinding4(Object _bindingComponent, View _root,
      AppBarLayout appBar, ConstraintLayout root, CollapsingToolbarLayout collapsingToolbar,
      PortfolioBinding3 headerInclude, SlotGridBinding titleInclude, TabLayout tabLayout,
      ViewPager2 viewPager, PortfolioBinding2 cardInclude, View spacerView) {
    // 3 is the number of local fields the data-binding base reserves for observing changes.
    super(3, _root, _bindingComponent);
    this.appBar = appBar;
    // The parameter named root is stored as contentRoot, which keeps it apart from getRoot(), the
    // _root view.
    this.contentRoot = root;
    this.collapsingToolbar = collapsingToolbar;
    this.headerInclude = headerInclude;
    this.titleInclude = titleInclude;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.cardInclude = cardInclude;
    this.spacerView = spacerView;
    // Runs after the super call has stored _root, which getRoot() needs for the lookup.
    this.shadowView = getRoot().findViewById(R.id.shadowView);
  }

  public abstract void setPortfolio(PortfolioViewModel portfolio);

  public PortfolioViewModel getPortfolio() {
    return mPortfolio;
  }

  public abstract void setPortfolioState(PortfolioState portfolioState);

  public abstract void setHideBalance(Boolean hideBalance);

  /** Whether the loading include is showing; kept as set. */
  public Boolean mIsLoading;

  /**
   * Only stores the flag: unlike the abstract setters, it marks nothing dirty and requests no
   * rebind, so no view update follows from this call alone.
   */
  public void setIsLoading(Boolean isLoading) {
    mIsLoading = isLoading;
  }
}
