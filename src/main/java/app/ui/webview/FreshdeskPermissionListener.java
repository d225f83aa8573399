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

    /**
     * For the profile screen's email suggestions (activity is then the ProfileFragment): true once
     * the accounts permission is granted, so the account's email is used and the drop-down stays closed.
     */
    public final boolean hasAccess() {
        app.profile.ProfileFragment fragment = (app.profile.ProfileFragment) this.activity;
        return fragment.requireActivity().checkSelfPermission(android.Manifest.permission.GET_ACCOUNTS)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
