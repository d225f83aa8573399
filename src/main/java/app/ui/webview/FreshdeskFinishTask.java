/*
 * FreshdeskPermissionListener uses this as the denied handler of its camera permission request,
 * and it shows the denial on the Freshdesk activity.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import task.ClickTask;

public final class FreshdeskFinishTask extends ClickTask {

    public final FreshdeskActivity activity;

    public FreshdeskFinishTask(FreshdeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FreshdeskActivity.showCameraPermissionDenied(activity);
    }
}
