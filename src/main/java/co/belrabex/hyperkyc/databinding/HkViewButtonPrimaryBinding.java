/*
 * Wraps a layout whose root is itself the primary button, so the binding holds no child fields and
 * getRoot returns that button typed as MaterialButton. bind does no id lookups; it rejects null
 * and casts.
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

public final class HkViewButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private HkViewButtonPrimaryBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewButtonPrimaryBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast; a
    // non-null view of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HkViewButtonPrimaryBinding((MaterialButton) rootView);
  }

  @NonNull
  public static HkViewButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_view_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
