/*
 * View-binding holder for a row inside a ConstraintLayout. It stores the root and its two divider
 * views as final fields, and getRoot returns the root given to the constructor; it does no binding
 * work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IncludeRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public IncludeRowBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
