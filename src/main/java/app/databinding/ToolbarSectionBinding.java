package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included section of the main screen. Nothing reads its children, so only the root is kept.
 */
public final class ToolbarSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSectionBinding bind(@NonNull View rootView) {
    return new ToolbarSectionBinding(rootView);
  }
}
