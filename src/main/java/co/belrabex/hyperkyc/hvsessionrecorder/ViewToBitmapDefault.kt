/*
 * Grabs the camera preview TextureView's current frame, found under the view by content
 * description, scales it to the recorder's bitmap size off the UI thread, then queues it on the UI
 * thread; nothing is queued without a match or frame.
 */
package co.belrabex.hyperkyc.hvsessionrecorder

import android.graphics.Bitmap
import android.view.TextureView
import android.view.View
import co.belrabex.hyperkyc.utils.extensions.onDefault
import co.belrabex.hyperkyc.utils.extensions.onUI

/**
 * Used to convert the [view] to Bitmap from the Default dispatcher
 */
suspend fun viewToBitmapDefault(view: View, recorder: HVSessionRecorder) {
    onDefault {
        val views = ArrayList<View>()
        view.findViewsWithText(views, recorder.cameraPreviewTag, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        if (views.isNotEmpty()) {
            // Only the first match is used, and the cast throws if it is not a TextureView.
            val cameraPreview = views[0] as TextureView
            val bitmap = cameraPreview.bitmap

            if (bitmap != null) {
                // Filtering is off, so scaling uses nearest-neighbour sampling.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, recorder.bitmapWidth, recorder.bitmapHeight, false)

                bitmap.recycle()

                onUI {
                    recorder.queueBitmap(scaledBitmap)
                }
            }
        }
    }
}
