/*
 * Binds the hk_view_til_dropdown layout: a TextInputLayout root holding an AutoCompleteTextView
 * with id actvDropdown. Both inflate overloads route the inflated root into bind. bind looks the
 * field up under that root and returns a binding with both views. If the field is absent, it
 * throws a NullPointerException with the resource name of actvDropdown.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textfield.TextInputLayout;

public final class HkViewTilDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvDropdown;

  private HkViewTilDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView actvDropdown) {
    this.rootView = rootView;
    this.actvDropdown = actvDropdown;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTilDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTilDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the TextInputLayout root instead of parent, which is what bind
    // searches. Attaching by addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.hk_view_til_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTilDropdownBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actvDropdown;
      AutoCompleteTextView actvDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvDropdown == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a TextInputLayout.
      return new HkViewTilDropdownBinding((TextInputLayout) rootView, actvDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
