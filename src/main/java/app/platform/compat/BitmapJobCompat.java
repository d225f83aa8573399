/*
 * Static helpers that build a JobWorkItem from an Intent and create a Bitmap with an explicit
 * color space, passing each argument on unchanged.
 */
package app.platform.compat;

import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapJobCompat {

    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    // Bitmap.createBitmap(..., ColorSpace colorSpace) without display metrics
    public static Bitmap createBitmap(
            int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Passing null as the first argument selects the overload whose first parameter is display
        // metrics.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
