/*
 * Click task whose run shows an error snackbar on the fragment's activity, asking the user to
 * allow camera permission.
 */
package app.profile;

import task.ClickTask;

import ralrevik.application.utils.Utils;

public final class CameraDeniedAction extends ClickTask {

    public final ProfileFragment fragment;

    public CameraDeniedAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Utils.showErrorSnackbar(this.fragment.getActivity(), "Please allow permission for camera ");
    }
}
