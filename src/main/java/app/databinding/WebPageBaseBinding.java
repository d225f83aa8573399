/*
 * Abstract binding base for a web page screen. A subclass passes in two buttons, the content
 * layout, an empty-state binding, a web container, the toolbar binding, a progress bar, a shimmer
 * footer binding, a state container and the WebView. The buy and sell action texts are found by
 * id, and the static inflate method builds the binding from a layout resource through
 * DataBindingUtil.
 */
package app.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyAction;

  @NonNull
  public final TextView btnSellAction;

    
    public static final int defaultState = 0;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EmptyStateBaseBinding emptyState;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final ToolbarBaseBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ShimmerPlaceholderBinding footer;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final WebView webView;
    
    public WebPageBaseBinding(final Object o, final View view, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final ConstraintLayout contentLayout, final EmptyStateBaseBinding emptyState, final FrameLayout webContainer, final ToolbarBaseBinding toolbar, final ProgressBar progressBar, final ShimmerPlaceholderBinding footer, final FrameLayout stateContainer, final WebView webView) {
        super(2, view, o);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.webContainer = webContainer;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.footer = footer;
        this.stateContainer = stateContainer;
        this.webView = webView;
        // These lookups run after super(), which stores the root they search; each field is null
        // if the layout has no view with that id.
        this.btnBuyAction = getRoot().findViewById(R.id.btnBuyAction);
        this.btnSellAction = getRoot().findViewById(R.id.btnSellAction);
    }

    @NonNull
    public static WebPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qt_chart_screen, null, false);
    }
    
}
