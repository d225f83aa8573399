package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Web screen state.
 */
public abstract class WebStateBinding extends ViewDataBinding {

    /**
     * Toolbar binding.
     */
    @NonNull
    public final TwoButtonBinding toolbarBinding;

    /**
     * Content binding.
     */
    @NonNull
    public final ActionBarBinding contentBinding;

    /**
     * Binding to show empty state.
     */
    @NonNull
    public final EmptyStateBaseBinding stateBinding;

    /**
     * Frame layout for progress and web view.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Loading progress bar.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Web view to load.
     */
    @NonNull
    public final WebView webView;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view
     * @param toolbarBinding   toolbar binding.
     * @param contentBinding   web view content.
     * @param stateBinding     state binding.
     * @param container        container.
     * @param progressBar      progressbar.
     * @param webView          web view.
     */
    public WebStateBinding(Object bindingComponent, View rootView,
                           @NonNull final TwoButtonBinding toolbarBinding, @NonNull final ActionBarBinding contentBinding,
                           @NonNull final EmptyStateBaseBinding stateBinding, @NonNull final FrameLayout container,
                           @NonNull final ProgressBar progressBar, @NonNull final WebView webView) {
        // No view is bound here. All six fields are final and set once.
        super(3, rootView, bindingComponent);
        // Three included bindings are held alongside the container, progress bar and web view.
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.stateBinding = stateBinding;
        this.container = container;
        // The progressBar argument is stored as loadingProgress.
        this.loadingProgress = progressBar;
        this.webView = webView;
    }
}
