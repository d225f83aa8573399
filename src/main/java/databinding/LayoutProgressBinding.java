package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the full-screen progress overlay layout. */
public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    return new LayoutProgressBinding(rootView);
  }
}
