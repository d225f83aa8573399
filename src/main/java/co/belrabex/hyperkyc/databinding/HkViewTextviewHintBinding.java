/*
 * Binds the hk_view_textview_hint layout: a LinearLayout root containing a MaterialTextView with
 * id tvHintLabel. Either inflate overload forwards the inflated root to bind. bind finds the label
 * under that root and returns a binding with both views. If the label is absent, it throws a
 * NullPointerException with the resource name of tvHintLabel.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkViewTextviewHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvHintLabel;

  private HkViewTextviewHintBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvHintLabel) {
    this.rootView = rootView;
    this.tvHintLabel = tvHintLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextviewHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextviewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the LinearLayout root, not parent, so the lookup in bind runs on
    // the layout's own tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hk_view_textview_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextviewHintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvHintLabel;
      MaterialTextView tvHintLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HkViewTextviewHintBinding((LinearLayout) rootView, tvHintLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
