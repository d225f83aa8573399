/*
 * Turns a fractional scroll value into a dot index and a fraction toward the next dot, then passes
 * both to onScrollOffset. It calls onSelectionChanged as whole dots are crossed. lastPosition and
 * nextPosition carry state between calls; while lastPosition is -1, a call only records them.
 */
package dotsindicator

abstract class ScrollPositionTracker {
    var lastPosition: Int = -1
    var nextPosition: Int = -1

    abstract fun onSelectionChanged()
    abstract fun getCount(): Int
    abstract fun onScrollOffset(viewCurrentX: Float, dotPosition: Int)

    fun onPageScrolled(
        position: Float,
        positionOffset: Int
    ) {
        val count = getCount()
        val div = position + positionOffset

        val lastDotPosition = (count - 1).toFloat()
        // With 4 dots, a value of exactly 3.0 becomes 2.9999, which gives dot 2 and a fraction
        // near 1, so a next dot still exists and the range check passes.
        val viewCurrentX = if (div == lastDotPosition) lastDotPosition - 0.0001f else div // stay just below the last dot
        val dotPosition = viewCurrentX.toInt()
        val nextDotPosition = dotPosition + 1

        if (nextDotPosition > lastDotPosition || dotPosition < 0) {
            // out of range
            return
        }

        onScrollOffset(viewCurrentX % 1, dotPosition)

        if (lastPosition != -1) {
            // Forward up the page
            if (dotPosition > lastPosition) {
                for (i in lastPosition until dotPosition) {
                    onSelectionChanged()
                }
            }

            // Back up the page
            if (nextDotPosition < nextPosition) {
                onSelectionChanged()
                for (i in nextDotPosition + 1..nextPosition) {
                    onSelectionChanged()
                }
            }
        }

        lastPosition = dotPosition
        nextPosition = nextDotPosition
    }
}
