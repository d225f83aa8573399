/*
 * Redraws a bitmap into a new ARGB_8888 bitmap sized from a fixed 900-pixel square target. CROP
 * cuts the largest centred square from the source and stretches it to 900x900. FIT keeps the whole
 * source and scales it so its longer side becomes 900 pixels. The source and destination
 * rectangles are chosen first, and a single filtered drawBitmap call then does the scaling.
 */
package app.ui.common2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapScaler {

    public enum ScaleMode {
        CROP,
        FIT
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, ScaleMode mode) {
        // The target is square, so targetRatio is always 1 and each ratio test below only asks
        // whether the source is wider than it is tall.
        final int targetSize = 900;
        Bitmap scaledBitmap;

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // FIT leaves this full-bitmap rectangle in place, so the whole source is drawn.
        Rect sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);

        if (mode == ScaleMode.CROP) {
            float aspectRatio = (float) sourceWidth / sourceHeight;
            float targetRatio = (float) targetSize / targetSize;

            // Example: a 1800x900 source has ratio 2, so newWidth is 900, xOffset is 450 and the
            // source rectangle is (450, 0, 1350, 900). A 900x1800 source takes the other branch
            // with yOffset 450. A square source also takes the else branch, with yOffset 0, so
            // nothing is cut.
            if (aspectRatio > targetRatio) {
                // Bitmap is wider than target ratio, crop the sides
                int newWidth = (int) (sourceHeight * targetRatio);
                int xOffset = (sourceWidth - newWidth) / 2;
                sourceRect = new Rect(xOffset, 0, xOffset + newWidth, sourceHeight);
            } else {
                // Bitmap is taller than target ratio, crop top and bottom
                int newHeight = (int) (sourceWidth / targetRatio);
                int yOffset = (sourceHeight - newHeight) / 2;
                sourceRect = new Rect(0, yOffset, sourceWidth, yOffset + newHeight);
            }
        }

        // Determine the destination rectangle
        Rect destRect;
        // Example: a 1800x900 source has ratio 2 and gives a 900x450 destination, while 600x1200
        // has ratio 0.5 and gives 450x900. The (int) casts truncate, so a side can come out a
        // pixel short.
        if (mode == ScaleMode.FIT) {
            float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            if (aspectRatio > (float) targetSize / targetSize) {
                // Wider than target ratio
                int newHeight = (int) (targetSize / aspectRatio);
                destRect = new Rect(0, 0, targetSize, newHeight);
            } else {
                // Taller than target ratio
                int newWidth = (int) (targetSize * aspectRatio);
                destRect = new Rect(0, 0, newWidth, targetSize);
            }
        } else {
            // Otherwise the destination is always the target size
            destRect = new Rect(0, 0, targetSize, targetSize);
        }

        // Draw the scaled bitmap
        scaledBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // FILTER_BITMAP_FLAG turns on bilinear filtering, which smooths the image when drawBitmap
        // scales it up or down.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, sourceRect, destRect, paint);

        return scaledBitmap;
    }
}
