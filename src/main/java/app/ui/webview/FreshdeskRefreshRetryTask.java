/*
 * A click task that calls openMediaChooser on the Freshdesk activity it holds, reopening the media
 * chooser.
 */
package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import task.ClickTask;

public final class FreshdeskRefreshRetryTask extends ClickTask {

    public final FreshdeskActivity activity;

    public FreshdeskRefreshRetryTask(FreshdeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openMediaChooser();
    }
}
