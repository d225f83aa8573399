package app.ui.webview;

import ralrevik.application.ui.webview.FreshdeskActivity;

import dialog.ConfirmDialog.ConfirmListener;
import permission.PermissionRequest;

public final class FreshdeskPermissionListener implements ConfirmListener {

    public final Object activity;

    public FreshdeskPermissionListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        final FreshdeskActivity activity = (FreshdeskActivity) this.activity;
        PermissionRequest request = new PermissionRequest(activity, new String[]{"android.permission.CAMERA"});
        request.onGranted = new FreshdeskRefreshTask(activity);
        request.onDenied = new FreshdeskFinishTask(activity);
        request.request(3);
        activity.permissionGrantHandler = request;
    }
}
