/*
 * Abstract data binding base that holds typed references to a detail screen's header, text and
 * image views plus an included toolbar binding, so callers reach the views without lookups. Most
 * views arrive through the constructor. The two pin views are instead found by id under the root
 * once the base constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView pinDigit4;

  @NonNull
  public final TextView pinDot4View;


  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final ToolbarBaseBinding contentBinding;

  public DetailBinding2(Object component, View root, ToolbarBaseBinding contentBinding,
      ImageView avatarView, ImageView badgeView, TextView nameView, TextView emailView,
      TextView phoneView, TextView addressView, TextView statusView, TextView detailView,
      RelativeLayout headerLayout, LinearLayout detailsLayout, TextView footerView) {
    // The last argument tells ViewDataBinding how many observable local fields this binding
    // tracks, here one.
    super(component, root, 1 );
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.addressView = addressView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.footerView = footerView;
    this.contentBinding = contentBinding;
    // getRoot() works only after super has stored the root, so these two lookups must stay after
    // the super call. findViewById returns null when no view below the root has that id.
    this.pinDigit4 = getRoot().findViewById(R.id.pinDigit4);
    this.pinDot4View = getRoot().findViewById(R.id.pinDot4View);
  }

}
