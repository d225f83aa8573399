/*
 * Base binding for a summary layout. It takes nine views and an included toolbar binding through
 * its constructor and finds every other view itself. After the parent constructor runs, each
 * remaining field is filled by findViewById on getRoot(), so those lookups depend on super having
 * set the root first. Nothing here observes data or tracks dirty state.
 */
package app.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  /**
   * The fields from here through labelText are not constructor parameters; the constructor
   * resolves each by id under the root.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView clipboardImage;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

    /**
     * This group, through summaryLayout and summaryItem, comes straight from constructor
     * arguments.
     */
    @NonNull
    public final ImageView coin;
    @NonNull
    public final ImageView coinCurrency;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView quote;
    @NonNull
    public final TextView status;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final ToolbarBaseBinding2 summaryItem;
    public final View summaryInclude;
   public SummaryBinding(Object bindingComponent, View root, ToolbarBaseBinding2 summaryItem, ImageView coin, ImageView coinCurrency, TextView date, TextView price,
                         TextView quantity, TextView quote, TextView status,LinearLayout summaryLayout) {
        // Passes 1 where the plain bases pass 0; this base also holds the included summaryItem
        // binding.
        super(1, root, bindingComponent);
       this.summaryItem = summaryItem;
        this.coin = coin;
        this.coinCurrency = coinCurrency;
        this.date = date;
        this.price = price;
        this.quantity = quantity;
        this.quote = quote;
        this.status = status;
        this.summaryLayout = summaryLayout;
        // getRoot() returns the root given to super, so these lookups must come after that call.
        // Each lookup searches the whole view tree under it.
        this.amountText = getRoot().findViewById(R.id.amountText);
        this.priceText = getRoot().findViewById(R.id.priceText);
        this.dateText = getRoot().findViewById(R.id.dateText);
        this.statusText = getRoot().findViewById(R.id.statusText);
        this.leftIcon = getRoot().findViewById(R.id.leftIcon);
        this.rightIcon = getRoot().findViewById(R.id.rightIcon);
        this.labelText = getRoot().findViewById(R.id.labelText);
    this.titleText = getRoot().findViewById(R.id.titleText);
    this.valueText = getRoot().findViewById(R.id.valueText);
    this.subtitleText = getRoot().findViewById(R.id.subtitleText);
    this.totalText = getRoot().findViewById(R.id.totalText);
    this.secondaryText = getRoot().findViewById(R.id.secondaryText);
    this.feeText = getRoot().findViewById(R.id.feeText);
    this.detailText = getRoot().findViewById(R.id.detailText);
    this.toolbar = getRoot().findViewById(R.id.toolbar);
    this.closeIcon = getRoot().findViewById(R.id.closeIcon);
    this.clipboardImage = getRoot().findViewById(R.id.clipboardImage);
    this.footerCard = getRoot().findViewById(R.id.footerCard);
    this.cardContainer = getRoot().findViewById(R.id.cardContainer);
    this.leftCard = getRoot().findViewById(R.id.leftCard);
    this.guideline = getRoot().findViewById(R.id.guideline);
    // Typed as a plain View, so the included layout here is kept as a view and not bound.
    this.summaryInclude = getRoot().findViewById(R.id.summaryInclude);
    }

}
