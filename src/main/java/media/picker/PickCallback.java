/*
 * Receives a picker's outcome; ImagePicker also writes each request's media type and target file
 * into its fields.
 */
package media.picker;

import java.io.File;

public abstract class PickCallback {
    public ImagePicker.MediaType mediaType;
    public File file;
    public abstract void onResult(boolean success, File file, ImagePicker.MediaType mediaType);
    public abstract void onCancelled();
}
