/*
 * Click task whose run shows an error snackbar on the fragment's activity, asking the user to
 * allow both camera and storage permission.
 */
package app.profile;

import task.ClickTask;

import ralrevik.application.utils.Utils;

public final class CameraStorageDeniedAction extends ClickTask {

    public final ProfileFragment fragment;

    public CameraStorageDeniedAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        Utils.showErrorSnackbar(this.fragment.getActivity(), "Please allow permission for camera and storage");
    }
}
