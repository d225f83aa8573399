/*
 * Shows the fees page in a WebView with a progress bar and exposes a DefaultEventBridge to page
 * scripts under the name Ralrevik. onCreateView inflates the binding that onViewCreated and the
 * inner client then use, so the client's callbacks depend on binding being set first. The client
 * keeps links on the fees host inside the WebView and shows the progress bar for each link it
 * follows. It hides the bar when a page finishes, and hands every other link to an external app.
 */
package app.fees;

import app.R;
import app.databinding.WebProgressBinding;
import app.setup.DefaultEventBridge;
import app.ui.base.BaseFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class FeesFragment extends BaseFragment {

    public WebProgressBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering for the options menu is what lets onOptionsItemSelected receive the home
        // (up) button.
        super.onCreate(savedInstanceState); setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = DataBindingUtil.inflate(inflater, R.layout.web_progress, container, false, null)).getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The client is installed before loadUrl runs, so onPageFinished for the very first page
        // already reaches FeesWebViewClient and hides the progress bar.
        super.onViewCreated(view, savedInstanceState); binding.webView.setWebViewClient(new FeesWebViewClient());
        binding.webView.addJavascriptInterface(new DefaultEventBridge(), "Ralrevik");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://www.exchange.example/fees/#limits");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the call still falls through to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) requireActivity().onBackPressed(); return super.onOptionsItemSelected(item);
    }

    public final class FeesWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the fees site's own pages load here, where the Ralrevik bridge is; any other link
            // goes to an external app, and is dropped when no app can open it.
            Uri uri = Uri.parse(url);
            // A link stays internal only with the https scheme and exactly the fees host, both
            // compared case-insensitively. A URL with no scheme or host fails the check and is
            // sent out.
            if (!"https".equalsIgnoreCase(uri.getScheme()) || !"www.exchange.example".equalsIgnoreCase(uri.getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
            // Loading the URL here and returning true keeps internal navigation in this view. The
            // progress bar shown here is hidden again by onPageFinished.
            binding.progressBar.setVisibility(View.VISIBLE); view.loadUrl(url); return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url); binding.progressBar.setVisibility(View.GONE);
        }
    }
}
