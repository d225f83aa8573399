/*
 * Binds the optional-divider layout, exposing its FrameLayout root and a label text view. bind
 * casts the root once, requires the tvLabel child and throws naming it when absent; the inflate
 * overloads inflate the layout and run the same bind.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

public final class HkViewDividerOptionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout hkDividerLayout;

  @NonNull
  public final TextView tvLabel;

  private HkViewDividerOptionalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hkDividerLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.hkDividerLayout = hkDividerLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewDividerOptionalBinding bind(@NonNull View rootView) {
    // The root view itself is the divider layout.
    FrameLayout hkDividerLayout = (FrameLayout) rootView;

    // Only the label needs a lookup, so when the block is left early id always names tvLabel in
    // the exception.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new HkViewDividerOptionalBinding((FrameLayout) rootView, hkDividerLayout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkViewDividerOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewDividerOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_view_divider_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts the root to FrameLayout before looking up the label, so a layout with another
    // root type fails with ClassCastException first.
    return bind(root);
  }
}
