/*
 * A click task that calls FreshdeskActivity.showCameraPermissionDenied with the Freshdesk activity
 * it was constructed with.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import task.ClickTask;

public final class FreshdeskFinishRetryTask extends ClickTask {

    public final FreshdeskActivity activity;

    public FreshdeskFinishRetryTask(FreshdeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FreshdeskActivity.showCameraPermissionDenied(activity);
    }
}
