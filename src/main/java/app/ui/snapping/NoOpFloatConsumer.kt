/*
 * A (Float) -> Unit callback that discards every value passed to it.
 */
package app.ui.snapping

object NoOpFloatConsumer : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // no op
    }
}
