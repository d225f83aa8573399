/*
 * Starts the media flows for the image source chosen on the Freshdesk screen by driving the
 * activity's ImagePicker directly. Action 1 prepares an output file and launches a chooser for
 * camera image or video capture. Action 2 launches a chooser to pick an existing image or video.
 * Both store a PickCallback in the picker's pendingCallbacks under a freshly incremented
 * requestCode and start the chooser with that same code, which lets the later result be matched to
 * its callback. The picker's activity is used as host when set, and its fragment otherwise.
 */
package app.ui.webview;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.HashMap;

import ralrevik.application.ui.webview.FreshdeskActivity;
import ralrevik.application.ui.webview.FreshdeskActivity.FileSelectListener;
import ralrevik.application.ui.webview.FreshdeskActivity.ImageCaptureListener;

import listeners.ActionListener;
import logging.ErrorLogger;
import media.picker.ImagePicker;
import media.picker.ImagePicker.MediaType;
import media.picker.PickCallback;

public final class FreshdeskImagePickerListener implements ActionListener {

    public final FreshdeskActivity activity;

    public FreshdeskImagePickerListener(FreshdeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageSourceSelected(int action) {
        final FreshdeskActivity activity = this.activity;
        switch (action) {
            case 1: {
                ImagePicker picker = activity.mediaPicker;
                PickCallback callback = new ImageCaptureListener(activity);
                // Setting the picker's mediaType here also decides the value copied into the
                // callback before launch.
                MediaType mediaType = picker.mediaType = MediaType.IMAGE;
                picker.compressImages = false;
                File file = null;
                try {
                    // createOutputFile may return null. An existing file is deleted and a new one
                    // gets its parent directories made. Any exception is only logged, and the flow
                    // continues with whatever file was obtained.
                    file = picker.createOutputFile(mediaType);
                    if (file != null && file.exists()) {
                        file.delete();
                    } else if (file != null) {
                        file.getParentFile().mkdirs();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, "xp.b", "takePictureVideoFromCamera");
                }
                Intent imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                Intent videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                // The chooser offers video capture next to image capture
                Intent chooser = Intent.createChooser(imageIntent, "Capture Image or Video");
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{videoIntent});
                HashMap<Integer, PickCallback> callbacks = picker.pendingCallbacks;
                Activity hostActivity = picker.activity;
                if (hostActivity != null) {
                    // Output URI, callback and launch all depend on some app resolving image
                    // capture; if none does, nothing is registered or started. The URI comes from
                    // FileProvider under the app's provider authority, with write permission
                    // granted to the capturing app.
                    if (imageIntent.resolveActivity(hostActivity.getPackageManager()) != null) {
                        imageIntent.putExtra("output", FileProvider.getUriForFile(hostActivity, "ralrevik.Application.provider", file));
                        imageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // Pre-incrementing gives each launch a new code. If requestCode was 4, it
                        // becomes 5, the callback is stored under 5, and startActivityForResult
                        // reads the field again and gets the same 5.
                        int requestCode = ++picker.requestCode;
                        callback.mediaType = picker.mediaType;
                        callback.file = file;
                        callbacks.put(requestCode, callback);
                        hostActivity.startActivityForResult(chooser, picker.requestCode);
                    }
                } else {
                    Fragment fragment = picker.fragment;
                    // With no host activity, the fragment path also needs a context and its
                    // package manager before the capture intent is resolved.
                    if (fragment != null && fragment.getContext() != null && fragment.getContext().getPackageManager() != null
                            && imageIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        imageIntent.putExtra("output", FileProvider.getUriForFile(fragment.getContext(), "ralrevik.Application.provider", file));
                        imageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        int requestCode = ++picker.requestCode;
                        callback.mediaType = picker.mediaType;
                        callback.file = file;
                        callbacks.put(requestCode, callback);
                        fragment.startActivityForResult(chooser, picker.requestCode);
                    }
                }
                break;
            }
            case 2: {
                ImagePicker picker = activity.mediaPicker;
                FileSelectListener listener = new FileSelectListener(activity);
                picker.compressImages = false;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.PICK");
                intent.setType("video/*|image/*");
                // Unlike action 1, the callback is stored before any host check. With neither
                // activity nor fragment set, it remains in pendingCallbacks and no chooser is
                // launched.
                int requestCode = ++picker.requestCode;
                picker.pendingCallbacks.put(requestCode, listener);
                Activity hostActivity = picker.activity;
                if (hostActivity != null) {
                    hostActivity.startActivityForResult(Intent.createChooser(intent, "Select File"), picker.requestCode);
                } else {
                    Fragment fragment = picker.fragment;
                    if (fragment != null) {
                        fragment.startActivityForResult(Intent.createChooser(intent, "Select File"), picker.requestCode);
                    }
                }
                break;
            }
        }
    }
}
