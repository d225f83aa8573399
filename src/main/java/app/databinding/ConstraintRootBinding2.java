package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a single ConstraintLayout. bindToolbarHeader uses it for the header's title layout.
 */
public final class ConstraintRootBinding2 implements P3.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintRootBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
