package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The shimmer placeholder of a web page's footer (its grey blocks while the page loads):
 * WebContentBinding finds its views by id and hands them here.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View[] placeholders;

  public ShimmerPlaceholderBinding(@NonNull ConstraintLayout rootView, View placeholder1,
      View placeholder2, View placeholder3, View placeholder4, View placeholder5, View placeholder6,
      View placeholder7, View placeholder8, View placeholder9, View placeholder10,
      View placeholder11, View placeholder12, View placeholder13, View placeholder14,
      View placeholder15, View placeholder16, View placeholder17) {
    this.rootView = rootView;
    this.placeholders = new View[] {placeholder1, placeholder2, placeholder3, placeholder4,
        placeholder5, placeholder6, placeholder7, placeholder8, placeholder9, placeholder10,
        placeholder11, placeholder12, placeholder13, placeholder14, placeholder15, placeholder16,
        placeholder17};
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
