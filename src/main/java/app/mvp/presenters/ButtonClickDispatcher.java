/*
 * Routes a button click to one of two activities chosen by the integer given at construction. A
 * value of 0 casts the target to NotificationActivity, and any other value casts it to
 * FreshdeskActivity. The caller must pair the value with a matching activity, or the cast throws
 * ClassCastException.
 */
package app.mvp.presenters;

import android.view.View;

import listeners.ButtonClickListener;

import app.ui.base.BaseActivity;

import ralrevik.application.ui.user.account.NotificationActivity;
import ralrevik.application.ui.webview.FreshdeskActivity;

public final class ButtonClickDispatcher implements ButtonClickListener {

    public final int viewType;
    public final BaseActivity target;

    public ButtonClickDispatcher(BaseActivity activity, int i) {
        this.viewType = i;
        target = activity;
    }

    @Override
    public final void onButtonClick(View view) {
        int i = viewType;
        BaseActivity activity = target;

        switch (i) {
            case 0:
                ((NotificationActivity) activity).onButtonClick(view);
                return;
            default:
                ((FreshdeskActivity) activity).onButtonClick(view);
                return;
        }
    }
}
