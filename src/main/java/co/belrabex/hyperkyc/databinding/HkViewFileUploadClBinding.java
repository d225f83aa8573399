/*
 * Binds the file-upload layout, which holds a list of files, an info text and title and subtitle
 * texts, to typed fields. bind looks up the four children in the order rvFiles, tvInfo,
 * tvSubTitle, tvTitle and stops at the first one missing, reporting its resource name in the
 * exception. The inflate overloads build the layout and pass its root to bind, so both ways go
 * through the same checks.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkViewFileUploadClBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private HkViewFileUploadClBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView tvInfo,
      @NonNull MaterialTextView tvSubTitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvInfo = tvInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewFileUploadClBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // If rvFiles and tvInfo exist but tvSubTitle does not, the break leaves id at R.id.tvSubTitle
    // and tvTitle is never looked up, so the message names only tvSubTitle.
    missingId: {
      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      // The found view is cast to AppCompatTextView on assignment, so a view of an unrelated class
      // under tvInfo throws ClassCastException rather than breaking out.
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all four children exist.
      return new HkViewFileUploadClBinding((ConstraintLayout) rootView, rvFiles, tvInfo, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkViewFileUploadClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewFileUploadClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_view_file_upload_cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
