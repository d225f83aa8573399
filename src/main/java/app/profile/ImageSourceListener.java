package app.profile;

import listeners.ActionListener;

/**
 * Starts the picker for the row picked in the image source dialog: 1 takes a photo with the
 * camera, 2 picks one from the gallery.
 */
public final class ImageSourceListener implements ActionListener {
    public final ProfileFragment fragment;

    public ImageSourceListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageSourceSelected(int source) {
        if (source == 1) {
            fragment.imagePicker.takePicture(new ImageSelectedListener(fragment));
        } else if (source == 2) {
            fragment.imagePicker.pickImage(new ImageSelectedFallbackListener(fragment));
        }
    }
}
