package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import app.ui.dialog2.StatusDialog.ConfirmListener;
import permission.PermissionGrantHandler;

public final class FreshdeskPermissionListener implements ConfirmListener {

    public final Object activity;

    public FreshdeskPermissionListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        final FreshdeskActivity activity = (FreshdeskActivity) this.activity;
        PermissionGrantHandler request = new PermissionGrantHandler(activity, new String[]{"android.permission.CAMERA"});
        request.onGrantedListener = new FreshdeskRefreshTask(activity);
        request.onDeniedListener = new FreshdeskFinishTask(activity);
        request.request(3);
        activity.permissionGrantHandler = request;
    }
}
