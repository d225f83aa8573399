/*
 * Builds the log line, prefixed with the presenter's tag, for when the resizeable image container
 * is finished.
 */
package app.image

internal class ResizeableImageDoneLogger(val engine: VideoViewPresenter, ) : () -> String {
    override fun invoke(): String = "${engine.tag} createContainerForResizeableImageView() : completed"
}
