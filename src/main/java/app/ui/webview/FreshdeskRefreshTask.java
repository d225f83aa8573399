/*
 * FreshdeskPermissionListener uses this as the granted handler of its camera permission request,
 * and it opens the Freshdesk media chooser.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import task.ClickTask;

public final class FreshdeskRefreshTask extends ClickTask {

    public final FreshdeskActivity activity;

    public FreshdeskRefreshTask(FreshdeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openMediaChooser();
    }
}
