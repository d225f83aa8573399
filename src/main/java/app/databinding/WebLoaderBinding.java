/*
 * Abstract base binding for a web screen with a container frame, an overlay frame, a progress bar,
 * a WebView and an included toolbar binding, all supplied by a subclass. The 1 passed to
 * ViewDataBinding gives it one observed local field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebLoaderBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBaseBinding toolbarBinding;

  @NonNull
  public final WebView webView;

  public WebLoaderBinding(Object component, View root, FrameLayout containerLayout,
      ToolbarBaseBinding toolbarBinding, ProgressBar progressBar, FrameLayout overlayLayout,
      WebView webView) {
    super(component, root, 1 );
    this.containerLayout = containerLayout;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.webView = webView;
  }

}
