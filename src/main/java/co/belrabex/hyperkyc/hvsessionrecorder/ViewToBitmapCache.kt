package co.belrabex.hyperkyc.hvsessionrecorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.TextureView
import android.view.View
import co.belrabex.hyperkyc.utils.extensions.onDefault
import co.belrabex.hyperkyc.utils.extensions.onUI

/**
 * Used to convert the [view] to Bitmap by caching the same
 */
suspend fun viewToBitmapCache(view: View, recorder: HVSessionRecorder) = onUI {
    //creates the bitmap from the viewRoot
    view.setDrawingCacheEnabled(true)
    view.setDrawingCacheBackgroundColor(Color.WHITE)
    // The cache is copied so the bitmap outlives disabling the cache below.
    val viewBitmap = Bitmap.createBitmap(view.getDrawingCache())
    //clears the drawing cache
    view.setDrawingCacheEnabled(false)

    onDefault {
        viewBitmap.setHasAlpha(true)
        // The canvas has the view's full size, so the overlay drawn at (0, 0) covers it exactly;
        // ARGB_8888 uses 4 bytes per pixel, e.g. 1080x1920 takes about 8.3 MB.
        val viewToCameraPreview = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val cameraPreview = Canvas(viewToCameraPreview)

        // Without a preview tag, the view is composited over plain white.
        if (recorder.cameraPreviewTag == null) {
            cameraPreview.drawColor(Color.WHITE)
        } else {
            val cameraPreviewViews = ArrayList<View>()

            /**
             * Tries to find the View whose content description matches [cameraPreviewTag]
             * and draws the view's content onto the [viewToCameraPreview] Bitmap
             */
            view.findViewsWithText(cameraPreviewViews, recorder.cameraPreviewTag, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            if (cameraPreviewViews.isNotEmpty()) {
                val cameraPreviewTextureView = cameraPreviewViews[0] as TextureView
                val cameraPreviewBitmap = cameraPreviewTextureView.bitmap

                if (cameraPreviewBitmap != null) {
                    //Gets the coordinates of camera preview on the screen
                    val location = intArrayOf(0, 0)
                    cameraPreviewTextureView.getLocationOnScreen(location)
                    // Screen coordinates serve as canvas offsets, e.g. a preview at (0, 200) is
                    // drawn 200 px down.
                    cameraPreview.drawBitmap(cameraPreviewBitmap, location[0].toFloat(), location[1].toFloat(), null)

                    cameraPreviewBitmap.recycle()
                }
            }
        }

        /**
         * Draws the view to the [viewToCameraPreview] Bitmap
         */
        cameraPreview.drawBitmap(viewBitmap, 0f, 0f, null)

        /**
         * scales down the bitmap to the recorder's bitmap size
         */
        val scaledBitmap = Bitmap.createScaledBitmap(viewToCameraPreview, recorder.bitmapWidth, recorder.bitmapHeight, true)

        viewBitmap.recycle()
        viewToCameraPreview.recycle()

        // Only the scaled copy is queued; both full-size intermediates were recycled above.
        onUI {
            recorder.queueBitmap(scaledBitmap)
        }
    }
}
