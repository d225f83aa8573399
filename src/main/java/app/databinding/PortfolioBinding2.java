/*
 * Abstract binding holding a name view and a balance view. It also holds two bindable values, a
 * PortfolioViewModel and a PortfolioState, which subclasses accept through the abstract setters.
 * It observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.portfolio.ui.PortfolioViewModel;
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState;

public abstract class PortfolioBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView balanceView;

  /**
   * Plain mutable field; this class itself never reads it.
   */
  public PortfolioViewModel priceInfo;

  public PortfolioState portfolioState;

  public PortfolioBinding2(Object _bindingComponent, View _root, TextView nameView,
      TextView balanceView) {
    super(0, _root, _bindingComponent);
    this.nameView = nameView;
    this.balanceView = balanceView;
  }

  public abstract void setPriceInfo(PortfolioViewModel priceInfo);

  public abstract void setPortfolioState(PortfolioState portfolioState);
}
