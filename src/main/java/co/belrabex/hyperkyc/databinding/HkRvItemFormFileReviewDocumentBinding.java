/*
 * Binds the document row of the file review to a typed field holding its
 * SubsamplingScaleImageView. bind requires that one child and a ConstraintLayout root; the inflate
 * overloads inflate the row and delegate to bind, so a view from either path goes through the same
 * checks.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.belrabex.hyperkyc.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class HkRvItemFormFileReviewDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivDocImage;

  private HkRvItemFormFileReviewDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivDocImage) {
    this.rootView = rootView;
    this.ivDocImage = ivDocImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkRvItemFormFileReviewDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A null result from the single lookup breaks out with id already set to R.id.ivDocImage,
    // which getResourceName turns into the readable name used in the exception.
    missingId: {
      id = R.id.ivDocImage;
      SubsamplingScaleImageView ivDocImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDocImage == null) {
        break missingId;
      }

      return new HkRvItemFormFileReviewDocumentBinding((ConstraintLayout) rootView, ivDocImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkRvItemFormFileReviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkRvItemFormFileReviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by hand after inflation, the binding's root is the inflated row
    // itself rather than the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.hk_rv_item_form_file_review_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
