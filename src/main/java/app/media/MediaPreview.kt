/*
 * Captures imageSurface's arguments so a recomposition can replay the call. invoke ignores p2 and
 * sets bit 0 of the stored changed flags. The private overload then runs restartComposable with
 * those flags, which calls imageSurface(mediaUrl, modifier, size).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.media

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.crypto.ui.restartComposable
import androidx.compose.runtime.updateChangedFlags

class MediaPreview(
    val size: Float,
    val changed: Int,
    val defaults: Int,
    val mediaSize: Modifier,
    val mediaUrl: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        imageSurface(size, updateChangedFlags(changed or 1), defaults, p1, mediaSize, mediaUrl)
    }
}

/** imageSurface's compiled entry as this restart lambda calls it, over its source form in MediaContent.kt. */
private fun imageSurface(size: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier, mediaUrl: String) =
    restartComposable(composer, changed) { imageSurface(mediaUrl, modifier, size) }
