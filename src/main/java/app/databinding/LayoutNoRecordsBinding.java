package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout_no_records.xml: the end-of-list / empty-state block with its filter link. */
public final class LayoutNoRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtFilter;

  private LayoutNoRecordsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.container = container;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoRecordsBinding bind(@NonNull View rootView) {
    return new LayoutNoRecordsBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.container), rootView.findViewById(R.id.txtFilter));
  }
}
