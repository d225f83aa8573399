/*
 * Binds the file-review item layout, which holds a SubsamplingScaleImageView, a progress bar and a
 * list of documents, to typed fields. bind looks up the three children in a fixed order and
 * returns only when every one is present; otherwise it throws, naming the first one missing. The
 * inflate overloads create the layout and pass its root through the same bind.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.belrabex.hyperkyc.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class HkRvItemFormFileReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  private HkRvItemFormFileReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkRvItemFormFileReviewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Order decides the error: with ivImage missing, the message names ivImage even if progressBar
    // and rvDocuments are also missing, because the break happens before their ids are set.
    missingId: {
      id = R.id.ivImage;
      SubsamplingScaleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported before a wrong root type.
      return new HkRvItemFormFileReviewBinding((ConstraintLayout) rootView, ivImage, progressBar,
          rvDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkRvItemFormFileReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkRvItemFormFileReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here but is added to only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hk_rv_item_form_file_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
