/*
 * Starts a camera-capture or gallery-pick intent from either an Activity or a Fragment and
 * delivers the result as a file to a PickCallback. Each request increments requestCode and stores
 * its callback in pendingCallbacks under that code. onActivityResult looks the callback up by
 * code. When the intent returns a content URI, it copies that content into a timestamped file
 * under the app's files directory, can re-encode it as JPEG, then calls onResult or onCancelled
 * and removes the entry. Both start methods clear compressImages, so re-encoding happens only if a
 * caller sets it back to true after starting.
 */
package media.picker;

import logging.Logger2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public final class ImagePicker {

    /**
     * Only one of activity and fragment is set, by the chosen constructor; where both are tested,
     * activity is checked first.
     */
    public Activity activity;
    public Fragment fragment;
    /**
     * Incremented before each registration, so the first request uses 101.
     */
    public int requestCode = 100;
    /**
     * Maps each outstanding request code to its callback until a result for that code arrives.
     */
    public final HashMap<Integer, PickCallback> pendingCallbacks;
    public MediaType mediaType;
    public boolean compressImages = true;

    public enum MediaType {
        IMAGE, VIDEO
    }

    public ImagePicker(Activity activity) {
        this.activity = activity;
        pendingCallbacks = new HashMap<>();
    }
    public ImagePicker(Fragment fragment) {
        this.fragment = fragment;
        pendingCallbacks = new HashMap<>();
    }

    /**
     * Builds a name such as JPEG_<timestamp>.jpg, or VIDEO_<timestamp>.mp4 for VIDEO, in an
     * examplepay folder under the files directory. A null type gives a JPEG name. Returns null
     * when there is no activity and no fragment with a context.
     */
    public final File createOutputFile(MediaType type) {
        // The timestamp has one-second resolution, so two files created in the same second get the
        // same name.
        String s = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "JPEG_" + s + ".jpg";
        if (type != null && type == MediaType.VIDEO) {
            fileName = "VIDEO_" + s + ".mp4";
        }
        if(activity != null) {
            File mainImageFolder = new File(activity.getFilesDir(), "examplepay");
            return new File(mainImageFolder, fileName);
        }else if(fragment != null && fragment.getContext() != null){
            File mainImageFolder = new File(fragment.getContext().getFilesDir(), "examplepay");
            return new File(mainImageFolder, fileName);
        }

        return null;
    }

    /**.
     * Handles the result of a camera or gallery request started by this picker
     * and passes the resulting file to the waiting callback.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the
        // callback registered.
        if(resultCode == Activity.RESULT_OK) {
            if(pendingCallbacks.containsKey(requestCode)){
                PickCallback callback = pendingCallbacks.get(requestCode);
                if(callback != null) {
                    // A returned data URI takes precedence over the file preset by takePicture, so
                    // the content is copied into a fresh file instead.
                    if(data != null && data.getData() != null) {
                        callback.file = null;
                    }
                    if (callback.file == null) {
                        try {
                            // The media type is chosen by whether the URI path contains "video/".
                            // If data is null here, this line throws and the catch reports
                            // failure.
                            if (data.getData() != null && data.getData().getPath().contains("video/")) {
                                callback.mediaType = MediaType.VIDEO;
                            }else{
                                callback.mediaType = MediaType.IMAGE;
                            }
                            callback.file = createOutputFile(callback.mediaType);
                            // Clears a same-named file or creates the folder so the output stream
                            // below can open the path.
                            if (callback.file.exists()) {
                                callback.file.delete();
                            } else {
                                callback.file.getParentFile().mkdirs();
                            }

                            InputStream inputStream = null;
                            if(activity != null){
                                inputStream = activity.getContentResolver().openInputStream(data.getData());
                            }else if(fragment != null){
                                inputStream = fragment.getActivity().getContentResolver().openInputStream(data.getData());
                            }
                            // Copies the content in 1024-byte chunks; if no stream could be
                            // opened, the empty file reference is still reported as success.
                            if (inputStream != null) {
                                FileOutputStream fos = new FileOutputStream(callback.file);
                                byte[] buf = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = inputStream.read(buf)) != -1) {
                                    fos.write(buf, 0, bytesRead);
                                }
                                fos.close();
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            // Any failure while copying reports false with a null file and drops
                            // the request.
                            callback.onResult(false, null, callback.mediaType);
                            pendingCallbacks.remove(requestCode);
                            return;
                        }
                    }
                    // Re-encodes the file in place as a JPEG at quality 100 after downscaling and
                    // rotation. For a file that is not an image, decoding yields null and the file
                    // is left as is. IO errors are only logged, and success is still reported.
                    if(compressImages && callback.file != null) {
                        try {
                            if (!callback.file.getPath().isEmpty()) {
                                Bitmap imageBitmap = decodeScaledBitmap(callback.file);
                                if (imageBitmap != null) {
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    FileOutputStream fos = new FileOutputStream(callback.file);
                                    fos.write(bytes.toByteArray());
                                    fos.close();
                                }
                            }
                        } catch (IOException ioException) {
                            Logger2.logException(ioException, "xp.b", "compressCameraImage");
                        }
                    }
                    callback.onResult(true, callback.file, callback.mediaType);
                    pendingCallbacks.remove(requestCode);
                }
            }
        }else if(resultCode == Activity.RESULT_CANCELED) {
            if(pendingCallbacks.containsKey(requestCode)){
                PickCallback callback = pendingCallbacks.get(requestCode);
                if(callback != null) {
                    callback.onCancelled();
                }
                // Removed even when the stored callback is null, so the code cannot be reused by a
                // stale entry.
                pendingCallbacks.remove(requestCode);
            }

        }
    }

    /**.
     * Decodes the image downscaled to about 700px and rotated upright
     * according to its EXIF orientation.
     */
    public static Bitmap decodeScaledBitmap(File imgFile) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getPath(), bmOptions);

        int width = 700;
        int height = 700;

        // The names are crossed: photoWidth holds the stored height and photoHeight the stored
        // width.
        final int photoWidth = bmOptions.outHeight;
        final int photoHeight = bmOptions.outWidth;

        int scaleFactor = 1;
        // When either side exceeds 700, the factor is round(smaller side / 700). A 4000 by 3000
        // image gives round(3000 / 700) = round(4.29) = 4. A 1000 by 300 image gives round(300 /
        // 700) = 0, and BitmapFactory treats values up to 1 as 1.
        if (photoWidth > height || photoHeight > width) {
            if (photoHeight > photoWidth) {
                scaleFactor = Math.round((float) photoWidth / (float) width);
            } else {
                scaleFactor = Math.round((float) photoHeight / (float) height);
            }
        }

        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath(), bmOptions);

        try {
            ExifInterface exif = new ExifInterface(imgFile.getPath());
            // The numbers 6, 3 and 8 tested below are the EXIF codes ORIENTATION_ROTATE_90,
            // ROTATE_180 and ROTATE_270. Any other value, including the mirrored ones, leaves the
            // matrix as identity.
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // Creates the rotated copy with filtering. If the decoded bitmap is null, this throws,
            // and the catch returns null.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return rotatedBitmap;
        } catch (Exception e) {
            Logger2.logException(e, "xp.b", "getBitmapFromFile");
            // If EXIF cannot be read, the downscaled bitmap is returned unrotated.
            return bitmap;
        }
    }
    /**.
     * Starts the camera to take a picture into a new file
     *
     */
    public final void takePicture(PickCallback callback) {
        // Camera shots are not re-encoded unless the caller sets compressImages to true again
        // afterwards.
        compressImages = false;
        mediaType = MediaType.IMAGE;
        File file = null;
        try {
            file = createOutputFile(mediaType);

            if (file != null && file.exists()) {
                file.delete();
            } else if (file != null) {
                file.getParentFile().mkdirs();
            }

        } catch (Exception e) {
            // A failure here is only logged, and the capture intent is still built with whatever
            // file was obtained.
            Logger2.logException(e, "xp.b", "takePictureFromCamera");
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(activity != null) {
            // The callback is registered only when some app can handle the capture intent;
            // otherwise it is never called.
            if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile fails.
                Uri uri = FileProvider.getUriForFile(activity, "ralrevik.Application.provider", file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                requestCode++;
                callback.mediaType = mediaType;
                // Stored so onActivityResult can report this file when the camera returns no data
                // URI.
                callback.file = file;
                pendingCallbacks.put(requestCode, callback);
                activity.startActivityForResult(Intent.createChooser(cameraIntent, "Select Picture"), requestCode);
            }
        }else if(fragment != null){
            if(fragment.getContext() != null && fragment.getContext().getPackageManager() != null){
                if (cameraIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                    Uri uri = FileProvider.getUriForFile(fragment.getContext(), "ralrevik.Application.provider", file);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    requestCode++;
                    callback.mediaType = mediaType;
                    callback.file = file;
                    pendingCallbacks.put(requestCode, callback);
                    fragment.startActivityForResult(Intent.createChooser(cameraIntent, "Select Picture"), requestCode);
                }
            }
        }
    }

    /**.
     * Opens the gallery to pick an image
     *
     */
    public final void pickImage(PickCallback callback) {
        mediaType = MediaType.IMAGE;
        compressImages = false;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        requestCode++;
        callback.mediaType = mediaType;
        // Registered before checking for a host, so with neither activity nor fragment the entry
        // stays pending and no intent starts.
        pendingCallbacks.put(requestCode, callback);
        if(activity != null) {
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        }else if(fragment != null){
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        }
    }

}
