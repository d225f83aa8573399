/*
 * Minimal view binding that wraps a single ConstraintLayout and returns it from getRoot. It checks
 * nothing and holds no other views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  public ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
