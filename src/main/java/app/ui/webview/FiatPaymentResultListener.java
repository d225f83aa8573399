/*
 * Routes the image source the user picked to the payment activity's fileChooser. Action 1 starts a
 * camera capture and action 2 an image pick, and each reports back through a callback bound to
 * that activity.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FiatPaymentActivity;
import ralrevik.application.ui.webview.FiatPaymentActivity.ImageCaptureCallback;
import ralrevik.application.ui.webview.FiatPaymentActivity.ImagePickCallback;

import listeners.ActionListener;

public final class FiatPaymentResultListener implements ActionListener {

    public final FiatPaymentActivity activity;

    public FiatPaymentResultListener(FiatPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageSourceSelected(int action) {
        final FiatPaymentActivity activity = this.activity;
        // Any action other than 1 or 2 falls through the switch, so nothing is launched.
        switch (action) {
            case 1:
                activity.fileChooser.takePicture(new ImageCaptureCallback(activity)); break;
            case 2:
                activity.fileChooser.pickImage(new ImagePickCallback(activity)); break;
        }
    }
}
