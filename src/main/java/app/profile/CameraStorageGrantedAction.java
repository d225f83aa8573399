/*
 * Click task whose run calls the fragment's showImagePicker, the same step the camera-only granted
 * action takes.
 */
package app.profile;

import task.ClickTask;

public final class CameraStorageGrantedAction extends ClickTask {

    public final ProfileFragment fragment;

    public CameraStorageGrantedAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        this.fragment.showImagePicker();

    }
}
