/*
 * Abstract holder for a web page screen's included toolbar binding, progress bar, web view and two
 * frame layouts, all passed in by a subclass such as WebPageBinding. The superclass gets 1 as its
 * first argument, and WebPageBinding.o() handles just local field id 0.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBaseBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout loadingContainer;

    public WebViewBinding(Object bindingComponent, View root, FrameLayout loadingContainer, ToolbarBaseBinding toolbar, ProgressBar progressBar, FrameLayout container,WebView webView
                              ) {
        super(1, root, bindingComponent);
        this.loadingContainer = loadingContainer;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
    }
}
