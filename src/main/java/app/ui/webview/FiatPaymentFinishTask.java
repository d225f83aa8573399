/*
 * A click task whose run passes its stored activity to
 * FiatPaymentActivity.showCameraPermissionDenied, showing the camera-permission-denied handling.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FiatPaymentActivity;

import task.ClickTask;

public final class FiatPaymentFinishTask extends ClickTask {

    public final FiatPaymentActivity activity;

    public FiatPaymentFinishTask(FiatPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FiatPaymentActivity.showCameraPermissionDenied(activity);
    }
}
