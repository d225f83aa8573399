package app.ui.animation

/**
 * Holds one visibility value, fixed when the object is created.
 */
class VisibleFlag(val visible: Boolean)

/** The nearest provided VisibleFlag (amounts are shown unless a provider hides them). */
val LocalAnimatedVisibility = androidx.compose.runtime.staticCompositionLocalOf { VisibleFlag(true) }
