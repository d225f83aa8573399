/*
 * Wraps the add-file card layout so its single add icon is reachable as a typed field. Both
 * inflate overloads end in bind, which checks for the icon and casts the root to MaterialCardView,
 * so a layout whose root is another type fails with ClassCastException.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import co.belrabex.hyperkyc.R;

import com.google.android.material.card.MaterialCardView;

public final class HkRvItemFormAddFileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  private HkRvItemFormAddFileBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkRvItemFormAddFileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With only one required child, reaching the code after this block always means ivAdd was
    // absent, and its resource name goes into the exception message.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new HkRvItemFormAddFileBinding((MaterialCardView) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkRvItemFormAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the view gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkRvItemFormAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_rv_item_form_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
