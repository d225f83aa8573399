/*
 * Wraps the hk_view_image layout, whose root is the ImageView itself, so getRoot and
 * hkFormImageView return the same object. Both inflate overloads end in bind, which checks and
 * casts the view it is given and looks nothing up by id.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

public final class HkViewImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView hkFormImageView;

  private HkViewImageBinding(@NonNull ImageView rootView, @NonNull ImageView hkFormImageView) {
    this.rootView = rootView;
    this.hkFormImageView = hkFormImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // expects. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.hk_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView hkFormImageView = (ImageView) rootView;

    return new HkViewImageBinding((ImageView) rootView, hkFormImageView);
  }
}
