/*
 * Wraps the secondary button layout, whose root is the button itself, and returns it from getRoot
 * typed as MaterialButton. No children are looked up, so bind only guards against null and casts.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

import com.google.android.material.button.MaterialButton;

public final class HkViewButtonSecondaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private HkViewButtonSecondaryBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewButtonSecondaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HkViewButtonSecondaryBinding((MaterialButton) rootView);
  }

  @NonNull
  public static HkViewButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the button; it is added to parent only when attachToParent is true, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.hk_view_button_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
