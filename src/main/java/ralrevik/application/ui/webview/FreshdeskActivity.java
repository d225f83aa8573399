package ralrevik.application.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.io.File;

import app.databinding.ToolbarBaseBinding;
import app.ui.base.BaseActivity;
import app.ui.dialog2.ConfirmDialog2;
import app.ui.dialog2.StatusDialog;
import app.ui.webview.FreshdeskImagePickerListener;
import app.ui.webview.FreshdeskPermissionListener;
import listeners.ButtonClickListener;
import logging.Logger2;
import media.picker.ImagePicker;
import media.picker.PickCallback;
import permission.PermissionGrantHandler;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.SupportType;
import ralrevik.application.utils.Utils;

/**
 * Support web view. The "fromScreen" extra holds a SupportType value that picks the page.
 */
public class FreshdeskActivity extends BaseActivity implements ButtonClickListener {

    public ValueCallback<Uri[]> filePathCallback;
    public ImagePicker mediaPicker;
    public PermissionGrantHandler permissionGrantHandler;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_webview);
            // The toolbar's back row, whose arrow onButtonClick answers.
            ToolbarBaseBinding toolbar = ToolbarBaseBinding.bind(findViewById(R.id.id_toolbar));
            toolbar.rowFour.setVisibility(View.VISIBLE);
            toolbar.setViewModel(this);
            int type = getIntent() != null ? getIntent().getIntExtra("fromScreen", SupportType.Help.getValue()) : SupportType.Help.getValue();
            webView = findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new SupportChromeClient());
            webView.loadUrl(supportUrl(type));
        } catch (Exception ex) {
            Logger2.logException(ex, "FreshdeskActivity", "onCreate");
        }
    }

    public static String supportUrl(int type) {
        if (type == SupportType.CreateTicket.getValue()) {
            return "https://support.example/support/tickets/new";
        } else if (type == SupportType.MyTicket.getValue()) {
            return "https://support.example/support/tickets";
        } else if (type == SupportType.Chat.getValue()) {
            return "https://support.example/support/chat";
        }
        return "https://support.example/support/home";
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void openMediaChooser() {
        if (mediaPicker == null) {
            mediaPicker = new ImagePicker(this);
        }
        Dialog dialog = new ConfirmDialog2(this, new FreshdeskImagePickerListener(this));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(dialogInterface -> deliver(this, null));
        dialog.show();
    }

    public static void showCameraPermissionDenied(FreshdeskActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Utils.showErrorSnackbar(activity, "Please allow permission for camera ");
        } else {
            Utils.showErrorSnackbar(activity, "Please allow permission for camera and storage");
        }
        deliver(activity, null);
    }

    /** Hands the picked file (or nothing) to the page's pending file chooser. */
    public static void deliver(FreshdeskActivity activity, File file) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(file != null ? new Uri[]{Uri.fromFile(file)} : new Uri[]{});
            activity.filePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (permissionGrantHandler != null) {
            permissionGrantHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mediaPicker != null && resultCode == Activity.RESULT_OK) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            deliver(this, null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonClick(View v) {
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        }
    }

    public final class SupportChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                         FileChooserParams params) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The dialog explains the camera use; confirming asks for the permission.
                new StatusDialog(FreshdeskActivity.this, new FreshdeskPermissionListener(FreshdeskActivity.this), new int[]{102}).show();
            } else {
                openMediaChooser();
            }
            return true;
        }
    }

    /** Receives a photo or video taken with the camera. */
    public static final class ImageCaptureListener extends PickCallback {
        public final FreshdeskActivity activity;

        public ImageCaptureListener(FreshdeskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean success, File file, ImagePicker.MediaType mediaType) {
            deliver(activity, success ? file : null);
        }

        @Override
        public void onCancelled() {
            deliver(activity, null);
        }
    }

    /** Receives a file picked from the gallery. */
    public static final class FileSelectListener extends PickCallback {
        public final FreshdeskActivity activity;

        public FileSelectListener(FreshdeskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean success, File file, ImagePicker.MediaType mediaType) {
            deliver(activity, success ? file : null);
        }

        @Override
        public void onCancelled() {
            deliver(activity, null);
        }
    }
}
