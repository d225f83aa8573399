/*
 * Inflates the title_frame layout and wraps its FrameLayout root and one required TextView. Both
 * inflate overloads end in bind. bind looks the text view up among the root's children by ID, and
 * throws a NullPointerException carrying the ID's resource name when it is absent.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ralrevik.application.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;


/**
 * Implements ViewBinding directly instead of extending ViewDataBinding, so it carries no dirty-flag state.
 */
public final class TitleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    public TitleFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the inflater returns the
    // new root, not the parent.
    View root = inflater.inflate(R.layout.title_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break to the error path while id still holds the ID
    // that failed.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      return new TitleFrameBinding((FrameLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
