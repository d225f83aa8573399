/*
 * Picker callback that applies a picked image to the profile fragment. On success it makes the
 * picked file the fragment's tempPhotoFile, shows it in the avatar view with Glide and sets
 * pictureChanged, which the fragment's save path checks. Cancellation does nothing.
 */
package app.profile;

import java.io.File;

import com.bumptech.glide.Glide;

import media.picker.PickCallback;
import media.picker.ImagePicker;

import ralrevik.application.R;
import ralrevik.application.utils.Utils;

public final class ImageSelectedFallbackListener extends PickCallback {
    public final ProfileFragment fragment;

    public ImageSelectedFallbackListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {

    }

    @Override
    public final void onResult(boolean status, File file, ImagePicker.MediaType mediaType) {


        // A false status, a null file or a file missing on disk all end in the
        // ImagePickDeniedEvent error snackbar and leave the fragment's photo and flags as they
        // were.
        if (status && file != null && file.exists()) {
            this.fragment.tempPhotoFile = file;
            Glide.with(ImageSelectedFallbackListener.this.fragment).asBitmap().load(this.fragment.tempPhotoFile).into(ImageSelectedFallbackListener.this.fragment.binding.avatarView);
            ImageSelectedFallbackListener.this.fragment.pictureChanged = true;
        } else {
            Utils.showErrorSnackbar(this.fragment.getActivity(), this.fragment.getString(R.string.ImagePickDeniedEvent));
        }
    }
}
