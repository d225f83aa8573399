/*
 * Holds the views of a grid item layout as public final fields for an abstract binding whose
 * subclass makes the concrete constructor call. The constructor copies seventeen view arguments,
 * in order, into the fields of the same name. It then finds one more view, markerView, by id under
 * the root view returned by getRoot(). Icons, containers and texts each share a type, so a
 * subclass that swaps two same-typed arguments still compiles but binds the wrong view.
 */
package app.databinding;

import android.widget.ImageView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this one is not a constructor argument. It is looked up from the root
   * by id, so it depends on the layout containing a view with that id, and findViewById returns
   * null when none matches.
   */
  @NonNull
  public final ImageView markerView;


    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout middleContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatImageView avatarOverlay;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView chevronIcon;

    public GridItemBinding(
            Object component, View root, AppCompatImageView backIcon, AppCompatImageView shareIcon, ConstraintLayout topContainer, ConstraintLayout middleContainer, ConstraintLayout bottomContainer, ConstraintLayout footerContainer, AppCompatImageView logoView, AppCompatImageView avatarView, AppCompatImageView avatarOverlay, AppCompatImageView badgeView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView captionText, View divider, AppCompatImageView arrowIcon, AppCompatImageView chevronIcon) {

        // Passes 0 first, like the other bases shown that hold no nested binding.
        super(0, root, component);

        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.footerContainer = footerContainer;

        this.logoView = logoView;
        this.avatarView = avatarView;
        this.avatarOverlay = avatarOverlay;
        this.badgeView = badgeView;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;

        this.divider = divider;

        this.arrowIcon = arrowIcon;
        this.chevronIcon = chevronIcon;
        // getRoot() returns the root handed to super(), which Java has already run by this point,
        // so the search covers the whole inflated layout.
        this.markerView = getRoot().findViewById(R.id.markerView);
    }
}
