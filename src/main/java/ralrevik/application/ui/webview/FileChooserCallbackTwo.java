/*
 * Picker callback: a file that exists is passed to the activity's pending filePathCallback as a
 * one-item Uri array, and the callback is then cleared. A failed pick or a missing file only shows
 * the second pick-failure snackbar and leaves the callback waiting. A cancel answers null.
 */
package ralrevik.application.ui.webview;

import android.net.Uri;

import java.io.File;

import media.picker.ImagePicker;
import media.picker.PickCallback;

import ralrevik.application.R;
import ralrevik.application.utils.Utils;

public final class FileChooserCallbackTwo extends PickCallback {

    public final FiatPaymentActivity activity;

    public FileChooserCallbackTwo(FiatPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, File file, ImagePicker.MediaType mediaType) {
        if (status && (file !=
                null) && file.exists()) {
            activity.filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
            activity.filePathCallback = null;
        } else {
            Utils.showErrorSnackbar(activity, activity.getString(R.string.error_failed_pick_file2));
        }
    }

    @Override
    public void onCancelled() {
        activity.filePathCallback.onReceiveValue(null);
        activity.filePathCallback = null;
    }
}
