/*
 * Binds a country list row layout to typed view fields. The inflate methods load the layout and
 * hand its root to bind. bind looks up the check icon, the flag image and the name text by id,
 * then wraps them together with the root. If any of these views is missing, bind throws instead of
 * returning a partial binding.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkRvItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final MaterialTextView tvName;

  private HkRvItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivFlag, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFlag = ivFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkRvItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkRvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the row root itself comes back; the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.hk_rv_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkRvItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id;
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new HkRvItemCountryBinding((ConstraintLayout) rootView, ivCheck, ivFlag, tvName);
    }
    // For example, if only tvName is absent, id holds R.id.tvName and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
