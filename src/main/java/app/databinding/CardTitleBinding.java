/*
 * Abstract binding for a card with an icon, a title, a subtitle and a footer card. It also holds
 * three bindable values (item, title and subtitle), which a subclass supplies through the abstract
 * setters. The view references are final, while the three value fields are plain mutable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.ErrorSnackbar;

public abstract class CardTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final CardView footerCard;

  public ErrorSnackbar.ErrorLevel item;

  public String title;

  public String subtitle;

  public CardTitleBinding(Object _bindingComponent, View _root, CardView cardView,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      CardView footerCard) {
    // 0 tells ViewDataBinding that this binding observes no local fields.
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerCard = footerCard;
  }

  public abstract void setTitle(String title);

  public abstract void setItem(ErrorSnackbar.ErrorLevel item);

  public abstract void setSubtitle(String subtitle);
}
