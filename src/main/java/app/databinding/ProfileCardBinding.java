/*
 * Abstract binding holding eight views, all passed in by a subclass and stored once in final
 * fields: two RoundedImageView images, a LinearLayout and five AppCompatTextViews. It defines no
 * variables or setters, so any values shown are written by code outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.roundedImage.RoundedImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final RoundedImageView logoView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView percentageText;

  public ProfileCardBinding(Object _bindingComponent, View _root, RoundedImageView avatarView,
      RoundedImageView logoView, LinearLayout container, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView changeText,
      AppCompatTextView percentageText) {
    // Fields are assigned one per argument in parameter order, with no lookup or defaults.
    super(0, _root, _bindingComponent);
    this.avatarView = avatarView;
    this.logoView = logoView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.changeText = changeText;
    this.percentageText = percentageText;
  }
}
