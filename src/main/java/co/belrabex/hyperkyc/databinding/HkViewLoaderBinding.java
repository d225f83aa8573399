/*
 * Wraps the hk_view_loader layout, whose root is a ProgressBar, so getRoot and hkFormLoader hand
 * back the same object. Each inflate overload leads to bind, which null-checks and casts the view
 * it receives and does no search by id.
 */
package co.belrabex.hyperkyc.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.belrabex.hyperkyc.R;

public final class HkViewLoaderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar hkFormLoader;

  private HkViewLoaderBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar hkFormLoader) {
    this.rootView = rootView;
    this.hkFormLoader = hkFormLoader;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated ProgressBar instead of parent, so bind gets the
    // right view. Attaching is then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hk_view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProgressBar.
    ProgressBar hkFormLoader = (ProgressBar) rootView;

    return new HkViewLoaderBinding((ProgressBar) rootView, hkFormLoader);
  }
}
