/*
 * Binds a LinearLayout that holds an ImageView and a TextView using view binding. bind() looks up
 * both children by id and builds the holder, and getRoot() returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id set to
    // the first missing child. The block returns normally only when both children are found.
    missingId: {
      id = 2131362669;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363743;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind() is not a LinearLayout.
      return new LinearItemBinding((LinearLayout) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
