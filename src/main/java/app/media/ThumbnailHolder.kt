/*
 * Exposes the shared ThumbnailSlot loading placeholder through a single object.
 */
package app.media

object ThumbnailHolder {
    val thumbnailSlot = ThumbnailSlot
}
