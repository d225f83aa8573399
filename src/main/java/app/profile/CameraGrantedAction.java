/*
 * Click task whose run calls the fragment's showImagePicker, which opens the dialog for choosing
 * an image source.
 */
package app.profile;

import task.ClickTask;

public final class CameraGrantedAction extends ClickTask {

    public final ProfileFragment fragment;

    public CameraGrantedAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showImagePicker();
    }
}
