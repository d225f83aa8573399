/*
 * Abstract binding base for a layout with a WebView, a LinearLayout container and three included
 * layout bindings, all stored as final fields from constructor arguments, plus a loading view
 * found by id.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
  @NonNull
  public final View loadingView;

    @NonNull
    public final TwoButtonBinding tradeBookButtons;

    @NonNull
    public final WalletCardBaseBinding chartToolbar;

    @NonNull
    public final EmptyStateBaseBinding errorLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final WebView webView;

    public WebViewBinding2(Object component, View view, TwoButtonBinding tradeBookButtons, WalletCardBaseBinding chartToolbar, EmptyStateBaseBinding errorLayout, LinearLayout container, WebView webView) {
        super(3, view, component);
        this.tradeBookButtons = tradeBookButtons;
        this.chartToolbar = chartToolbar;
        this.errorLayout = errorLayout;
        this.container = container;
        this.webView = webView;
        // loadingView is not a parameter. It is found by id under getRoot() after the super call,
        // so it depends on that id existing in the inflated layout.
        this.loadingView = getRoot().findViewById(R.id.loadingView);
    }
}
