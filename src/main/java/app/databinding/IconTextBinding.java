package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A layout with two images and two texts. It has no observed fields.
 */
public abstract class IconTextBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  static {
    // NONE is fixed at 0 here and never changes.
    NONE = 0;
  }

  /**
   * Arguments come as layout, both images, then both texts, which differs from the field order.
   */
  public IconTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, ImageView imageFirst, ImageView imageSecond, TextView txtFirst,
      TextView txtSecond) {
    super(0, _root, _bindingComponent);
    this.layout = layout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }
}
