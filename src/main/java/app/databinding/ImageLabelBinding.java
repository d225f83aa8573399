/*
 * Abstract base exposing an icon, a title, a subtitle and a divider view for image-and-label
 * layouts such as ImageCardBinding. Subclasses supply the views, and the zero passed to
 * ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public ImageLabelBinding(Object component, View root, ImageView iconView,
      TextView titleView, TextView subtitleView, View dividerView) {
    super(component, root, 0 );
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

}
