/*
 * Wraps the hk_view_textview_title layout, whose root is one MaterialTextView, exposed only
 * through getRoot. Both inflate overloads pass the inflated view to bind, which checks it for null
 * and casts it.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkViewTextviewTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private HkViewTextviewTitleBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the MaterialTextView root rather than parent. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.hk_view_textview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextviewTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialTextView.
    return new HkViewTextviewTitleBinding((MaterialTextView) rootView);
  }
}
