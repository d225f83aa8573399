package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Included entry of the main screen. Nothing reads its children, so only the root is kept.
 */
public final class ItemEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemEntryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    return new ItemEntryBinding(rootView);
  }
}
