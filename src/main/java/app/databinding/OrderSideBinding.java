/*
 * Holds typed references to the views of an order-entry layout: a close icon, six linear-layout
 * containers, an included two-button binding, five radio buttons and seven labels. The constructor
 * only stores what it is given and passes 0 as the observable-field count to ViewDataBinding, so
 * nothing is observed at this level. The class is abstract and declares no variables or binding
 * logic of its own, so any view updates must come from a subclass or from callers using these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout sideContainer;

  /**
   * The included selector is kept as its own binding object rather than as a view, so callers
   * reach its views through that binding.
   */
  @NonNull
  public final TwoButtonLayoutBinding2 sideSelector;

  @NonNull
  public final LinearLayout feeContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final LinearLayout summaryContainer;

  /**
   * Each view field is final and set once in the constructor; the NonNull annotations require the
   * caller to pass a real view for every parameter.
   */
  @NonNull
  public final RadioButton buyRadio;

  @NonNull
  public final RadioButton sellRadio;

  @NonNull
  public final RadioButton marketRadio;

  @NonNull
  public final RadioButton limitRadio;

  @NonNull
  public final RadioButton stopRadio;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Parameters map one to one, by position, onto the fields of the same name, so a subclass must
   * pass the views in exactly this order or the fields will hold the wrong views.
   */
  public OrderSideBinding(Object _bindingComponent, View _root,
      ImageView closeIcon, LinearLayout sideContainer, TwoButtonLayoutBinding2 sideSelector,
      LinearLayout feeContainer, LinearLayout priceContainer, LinearLayout amountContainer,
      LinearLayout totalContainer, LinearLayout summaryContainer, RadioButton buyRadio,
      RadioButton sellRadio, RadioButton marketRadio, RadioButton limitRadio, RadioButton stopRadio,
      TextView priceLabel, AppCompatTextView amountLabel, TextView totalLabel, TextView feeLabel,
      TextView titleLabel, TextView subtitleLabel, AppCompatTextView footerLabel) {
    super(0, _root, _bindingComponent);
    this.closeIcon = closeIcon;
    this.sideContainer = sideContainer;
    this.sideSelector = sideSelector;
    this.feeContainer = feeContainer;
    this.priceContainer = priceContainer;
    this.amountContainer = amountContainer;
    this.totalContainer = totalContainer;
    this.summaryContainer = summaryContainer;
    this.buyRadio = buyRadio;
    this.sellRadio = sellRadio;
    this.marketRadio = marketRadio;
    this.limitRadio = limitRadio;
    this.stopRadio = stopRadio;
    this.priceLabel = priceLabel;
    this.amountLabel = amountLabel;
    this.totalLabel = totalLabel;
    this.feeLabel = feeLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
  }
}
