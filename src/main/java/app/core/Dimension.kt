package app.core

/**
 * A view's size in pixels.
 */
data class Dimension(val width: Int, val height: Int)
