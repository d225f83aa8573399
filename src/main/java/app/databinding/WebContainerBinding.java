/*
 * Plain view binding for a LinearLayout screen holding a WebView and two nested bindings, stored
 * in toolbarBinding and loaderBinding. It performs no lookups, so its creator must pass all four
 * parts, and getRoot returns the LinearLayout given first.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateBaseBinding toolbarBinding;

  @NonNull
  public final ToolbarBaseBinding loaderBinding;

  @NonNull
  public final WebView webView;

  public WebContainerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBaseBinding toolbarBinding, @NonNull ToolbarBaseBinding loaderBinding,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.loaderBinding = loaderBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
