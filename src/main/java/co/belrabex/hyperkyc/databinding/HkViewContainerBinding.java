/*
 * Binds the container layout, whose root is a ClickableLinearLayout from the app's custom views,
 * and hands it back typed from getRoot. bind has no child lookups: a null root throws
 * NullPointerException and a root of another type fails the cast.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;
import co.belrabex.hyperkyc.ui.custom.ClickableLinearLayout;

public final class HkViewContainerBinding implements ViewBinding {
  @NonNull
  private final ClickableLinearLayout rootView;

  private HkViewContainerBinding(@NonNull ClickableLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClickableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HkViewContainerBinding((ClickableLinearLayout) rootView);
  }

  @NonNull
  public static HkViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view joins parent only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.hk_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
