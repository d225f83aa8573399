/*
 * A click task whose run calls openFileChooser on the payment activity passed in at construction,
 * opening the file chooser again.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FiatPaymentActivity;

import task.ClickTask;

public final class FiatPaymentRefreshRetryTask extends ClickTask {

    public final FiatPaymentActivity activity;

    public FiatPaymentRefreshRetryTask(FiatPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openFileChooser();
    }
}
