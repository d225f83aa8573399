/*
 * Abstract base keeping a ProgressBar and a WebView as final fields, set once in the constructor,
 * which passes 0 as the first ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public WebProgressBinding(Object _bindingComponent, View _root, ProgressBar progressBar, WebView webView) {
        super(0, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
