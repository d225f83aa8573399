/*
 * Abstract binding that holds twelve views of an instant-trade screen, eight images and four text
 * views, plus two public mutable values: a pair label string and a coin sorting option. The
 * constructor stores each view argument in a public final field in the order received, and leaves
 * both values null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment;

public abstract class InstantTradeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatImageView refreshIcon;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Set from the constructor's changeText argument, not from a parameter named priceLabel.
     */
    @NonNull
    public final AppCompatTextView priceLabel;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    /**
     * Public and mutable; the constructor leaves it null.
     */
    public String mPairLabel;
    /**
     * Public and mutable; the constructor leaves it null.
     */
    public InstantCoinsFragment.CoinSortingOption mSortOption;

    public InstantTradeBinding(Object dataBindingComponent, View root,
                               AppCompatImageView backIcon,
                               AppCompatImageView shareIcon,
                               AppCompatImageView favoriteIcon,
                               AppCompatImageView refreshIcon,
                               AppCompatImageView helpIcon,
                               AppCompatImageView menuIcon,
                               AppCompatTextView titleText,
                               AppCompatTextView subtitleText,
                               AppCompatTextView changeText,
                               AppCompatTextView priceText,
                               AppCompatImageView logoImage,
                               AppCompatImageView badgeImage) {
        super(0, root, dataBindingComponent);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.refreshIcon = refreshIcon;
        this.helpIcon = helpIcon;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The changeText view is stored here, so callers reach it through priceLabel.
        this.priceLabel = changeText;
        this.priceText = priceText;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
    }
}
