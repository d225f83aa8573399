/*
 * Abstract base for a portfolio summary binding holding its dividers, containers and text views.
 * It also holds the portfolio state and view model that subclasses bind through setState and
 * setActions. Every view except valueView is passed in by a subclass. valueView is looked up by id
 * from the binding root after the base constructor runs.
 */
package app.databinding;

import android.widget.TextView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.portfolio.ui.PortfolioViewModel;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public abstract class PortfolioBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView valueView;


  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView changeView;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView rateView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView volumeView;

  public PortfolioState portfolioState;
  public PortfolioViewModel actions;

  public PortfolioBinding3(Object component, View root, View topDivider, View bottomDivider,
      FrameLayout container, LinearLayoutCompat footer, ConstraintLayout root1,
      AppCompatTextView titleView, AppCompatTextView priceView, AppCompatTextView changeView,
      AppCompatTextView rateView, AppCompatTextView volumeView, AppCompatTextView labelView,
      AppCompatTextView dateView, View spacer) {
    // The view given to super is the root parameter, not the ConstraintLayout passed as root1.
    super(component, root, 0 );
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.footer = footer;
    // The field named root holds root1, while getRoot() returns the view given to super. The two
    // need not be the same view.
    this.root = root1;
    this.titleView = titleView;
    this.priceView = priceView;
    this.changeView = changeView;
    this.rateView = rateView;
    this.volumeView = volumeView;
    this.labelView = labelView;
    this.dateView = dateView;
    this.spacer = spacer;
    // This lookup needs getRoot(), so it must follow the super call. findViewById yields null if
    // no view below the root has that id.
    this.valueView = getRoot().findViewById(R.id.valueView);
  }

  /**
   * Subclasses implement both setters. The portfolioState and actions fields hold the values they
   * store.
   */
  public abstract void setState(PortfolioState item);

  public abstract void setActions(PortfolioViewModel item);

}
