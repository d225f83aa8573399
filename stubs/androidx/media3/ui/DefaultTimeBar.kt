// Plain stand-in for media3's DefaultTimeBar (androidx.media3.ui, not served here); only what the callers use.
package androidx.media3.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A seek bar whose scrubber grows and shrinks by [scrubberScale]. */
class DefaultTimeBar(context: Context) : View(context) {
    @JvmField
    var scrubberScale: Float = 1f

    /** The area the scrubber moves in; redrawn when the scale changes. */
    @JvmField
    val seekBounds = Rect()
}
