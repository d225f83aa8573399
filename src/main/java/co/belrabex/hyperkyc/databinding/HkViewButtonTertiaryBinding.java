/*
 * Gives typed access to the tertiary button layout, whose only view is the MaterialButton at its
 * root. Both inflate overloads inflate the layout and pass the root to bind, which checks for null
 * and casts without looking up any child.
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

public final class HkViewButtonTertiaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private HkViewButtonTertiaryBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewButtonTertiaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HkViewButtonTertiaryBinding((MaterialButton) rootView);
  }

  @NonNull
  public static HkViewButtonTertiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters are taken from a container, so the button gets them
    // only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewButtonTertiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_view_button_tertiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
