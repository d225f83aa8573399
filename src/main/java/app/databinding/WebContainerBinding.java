package app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Plain holder for a web screen's included bindings and WebView; nothing is observed or rebound.
 */
public final class WebContainerBinding implements P3.a_2 {
  @NonNull
  public final EmptyStateBaseBinding toolbarBinding;

  @NonNull
  public final ToolbarBaseBinding loaderBinding;

  @NonNull
  public final WebView webView;

  public WebContainerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBaseBinding toolbarBinding, @NonNull ToolbarBaseBinding loaderBinding,
      @NonNull WebView webView) {
    this.toolbarBinding = toolbarBinding;
    this.loaderBinding = loaderBinding;
    this.webView = webView;
  }

}
