/*
 * Binds the hk_view_text_input_layout layout: a TextInputLayout root holding an
 * IMEAwareTextInputEditText with id textInputEditText. The inflate overloads pass the inflated
 * root to bind. bind searches under it for that id and either returns a binding with both views or
 * throws a NullPointerException carrying the id's resource name.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;
import co.belrabex.hyperkyc.ui.custom.IMEAwareTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class HkViewTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final IMEAwareTextInputEditText textInputEditText;

  private HkViewTextInputLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull IMEAwareTextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextInputLayout itself for bind to search. Attachment is
    // then done through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hk_view_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textInputEditText;
      IMEAwareTextInputEditText textInputEditText =
          (IMEAwareTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a TextInputLayout.
      return new HkViewTextInputLayoutBinding((TextInputLayout) rootView, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
