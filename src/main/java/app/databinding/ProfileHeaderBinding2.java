/*
 * Declares the avatar, badge, content layout and name and email labels of a profile header, and
 * keeps a KycFragment as its bound model. The model setter is abstract, so how the model reaches
 * the views is left to a subclass. The constructor only stores the views and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kyc.ui.KycFragment;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  /**
   * Public and mutable, so a direct write bypasses whatever the subclass's setModel does.
   */
  public KycFragment mModel;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView emailLabel;

  public ProfileHeaderBinding2(Object _bindingComponent, View _root,
      ImageView avatarView, ImageView badgeView, LinearLayout contentLayout, TextView nameLabel,
      TextView emailLabel) {
    super(0, _root, _bindingComponent);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
  }

  public abstract void setModel(KycFragment model);
}
