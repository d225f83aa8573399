package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the bank web page screen: progress overlay, header and the web view. */
public final class ActivityBankWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final WebView webView;

  public ActivityBankWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProgressBinding progressLayout, @NonNull LayoutHeaderBinding header,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
