package app.ui.animation

/**
 * Configuration for shake animation.
 */
data class ShakeConfig(
    val iterations: Int = 5,
    val vibrate: Boolean = true,
    val intensity: Float = 5000f,        // stiffness for spring animation
    val rotate: Float = 0f,              // rotation in degrees
    val rotateX: Float = 0f,
    val rotateY: Float = 10f,
    val scaleX: Float = 0f,              // horizontal scale factor
    val scaleY: Float = 0f,              // vertical scale factor
    val translateX: Float = 30f,
    val translateY: Float = 0f,
    val trigger: Long = System.currentTimeMillis(), // change to trigger new shake
)
