/*
 * Holds the views of the hk_view_nfc_ui_state layout: a LinearLayout root with a status image, a
 * ProgressWheel and a status text. Either inflate overload hands the inflated root to bind. bind
 * looks up each child by id under that root and builds the binding only when all three are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hvnfcsdk.views.ProgressWheel;
import co.belrabex.hyperkyc.R;

public final class HkViewNfcUiStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ProgressWheel statusProgress;

  @NonNull
  public final TextView statusText;

  private HkViewNfcUiStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusImage,
      @NonNull ProgressWheel statusProgress, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.statusProgress = statusProgress;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewNfcUiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewNfcUiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root rather than parent, so bind searches the
    // right tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hk_view_nfc_ui_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewNfcUiStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups run in a fixed order, and id holds the last id tried when the block is left. For
    // example, if status_image is found but status_progress is not, the message names
    // status_progress and status_text is never searched.
    missingId: {
      id = R.id.status_image;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_progress;
      ProgressWheel statusProgress = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HkViewNfcUiStateBinding((LinearLayout) rootView, statusImage, statusProgress,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
