/*
 * Abstract holder for a list row's views. Fifteen are passed in by a subclass, and five more are
 * found by id under the root after the superclass has stored it. The static inflate methods build
 * the item_portfolio_list layout and hand the returned view to bind(), which always constructs a
 * GuidedContentBinding.
 */
package app.databinding;

import app.R;

import android.widget.TextView;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtPortfolioPnl;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView expressListingLogo;

  @NonNull
  public final AppCompatTextView investedValueLabel;

    public static final int TYPE_DEFAULT = 0;

    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;

    @NonNull
    public final AppCompatTextView valueLabel;
    @NonNull
    public final AppCompatTextView rateLabel;

    @NonNull
    public final AppCompatTextView dateLabel;
    @NonNull
    public final AppCompatTextView amountLabel;
    @NonNull
    public final AppCompatTextView statusLabel;
    @NonNull
    public final AppCompatTextView noteLabel;

    @NonNull
    public final AppCompatTextView balanceLabel;
    @NonNull
    public final AppCompatTextView totalLabel;
    @NonNull
    public final AppCompatTextView footerLabel;

    @NonNull
    public final View divider;


    public ListItemBinding(Object bindingComponent, @NonNull View root,
                           @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull ImageView badgeIcon,
                           @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel,
                           @NonNull AppCompatTextView valueLabel, @NonNull AppCompatTextView rateLabel,
                           @NonNull AppCompatTextView dateLabel,  @NonNull AppCompatTextView amountLabel, @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView noteLabel,
                           @NonNull AppCompatTextView balanceLabel,
                           @NonNull AppCompatTextView totalLabel, @NonNull AppCompatTextView footerLabel,
                           @NonNull View divider
                           ) {

        super(0, root, bindingComponent);

        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.badgeIcon = badgeIcon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
        this.rateLabel = rateLabel;
        this.dateLabel = dateLabel;
        this.amountLabel = amountLabel;
        this.statusLabel = statusLabel;
        this.noteLabel = noteLabel;
        this.balanceLabel = balanceLabel;
        this.totalLabel = totalLabel;
        this.footerLabel = footerLabel;
        this.divider = divider;
        // These five are found with findViewById, which searches the whole tree under the root, so
        // they depend on the inflated layout containing views with these ids.
        this.txtPortfolioPnl = getRoot().findViewById(R.id.txtPortfolioPnl);
        this.currencyImage = getRoot().findViewById(R.id.currencyImage);
        this.icInfo = getRoot().findViewById(R.id.icInfo);
        this.expressListingLogo = getRoot().findViewById(R.id.expressListingLogo);
        this.investedValueLabel = getRoot().findViewById(R.id.investedValueLabel);
    }


    @NonNull
    public static ListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater. When it is true and parent is non-null,
        // the inflater returns the parent rather than the new row, and bind() then wraps that
        // view.
        return bind(inflater.inflate(R.layout.item_portfolio_list, parent, attachToParent));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the new row is returned unattached, and
        // layout parameters from its root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // The view is not checked against any layout, and null is passed as GuidedContentBinding's
        // second argument.
        return new GuidedContentBinding(view, null);
    }
}
