package tasks;

import android.Manifest;

import app.profile.ProfileFragment;
import app.ui.dialog2.StatusDialog;
import permission.PermissionGrantHandler;

/**
 * Confirm action of a permission dialog; the target's type must match kind. Kind 22: the profile
 * screen asks for GET_ACCOUNTS and, once granted, offers the device accounts' emails.
 */
public final class CancelFutureTask implements StatusDialog.ConfirmListener {
    public final Object target;
    public final int kind;

    public CancelFutureTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        ProfileFragment fragment = (ProfileFragment) target;
        PermissionGrantHandler handler = new PermissionGrantHandler(fragment, new String[]{Manifest.permission.GET_ACCOUNTS});
        handler.onGrantedListener = fragment::pickAccountEmail;
        handler.request(4);
        fragment.permissionHandler = handler;
    }
}
