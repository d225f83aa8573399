// Stand-in for the HyperKyc SDK's session recorder (SDK core not served): it keeps the frames it
// is given, scaled to its frame size, in order; nothing is encoded or uploaded.
package co.belrabex.hyperkyc.hvsessionrecorder

import android.graphics.Bitmap

class HVSessionRecorder(
    /** Content description of the camera preview drawn into the frames; null when there is none. */
    val cameraPreviewTag: String? = null,
    val bitmapWidth: Int = 360,
    val bitmapHeight: Int = 640,
) {
    private val frames = ArrayDeque<Bitmap>()

    /** The frames queued so far, oldest first. */
    val queuedFrames: List<Bitmap> get() = frames.toList()

    fun queueBitmap(bitmap: Bitmap) {
        frames.addLast(bitmap)
    }
}
