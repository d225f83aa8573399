package app.ui.animation

/**
 * Holds one visibility value, fixed when the object is created.
 */
class VisibleFlag(val visible: Boolean)
