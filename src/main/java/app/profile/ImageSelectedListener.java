/*
 * Picker callback that, on a successful pick, makes the picked file the fragment's tempPhotoFile,
 * loads it into the avatar view with Glide and sets pictureChanged for the save path, while
 * cancellation is ignored. It matches ImageSelectedFallbackListener except for the message shown
 * when a pick fails.
 */
package app.profile;

import java.io.File;

import com.bumptech.glide.Glide;

import media.picker.PickCallback;
import media.picker.ImagePicker;

import ralrevik.application.R;
import ralrevik.application.utils.Utils;

public final class ImageSelectedListener extends PickCallback {
    public final ProfileFragment fragment;

    public ImageSelectedListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onResult(boolean status, File file, ImagePicker.MediaType mediaType) {
        // A failed status, a null file or a missing file shows the ImagePickCancelledEvent error
        // snackbar and keeps the previous photo and flags.
        if (status && file != null && file.exists()) {
            this.fragment.tempPhotoFile = file;
            Glide.with(ImageSelectedListener.this.fragment).asBitmap().load(this.fragment.tempPhotoFile).into(ImageSelectedListener.this.fragment.binding.avatarView);
            ImageSelectedListener.this.fragment.pictureChanged = true;
        } else {
            Utils.showErrorSnackbar(this.fragment.getActivity(), this.fragment.getString(R.string.ImagePickCancelledEvent));
        }
    }
}
