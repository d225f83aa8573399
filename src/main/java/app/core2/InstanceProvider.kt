package app.core2

/**
 * Holds no state of its own; every call defers to SharedService.getInstance().
 */
fun SharedInstance.defaultInstance(): SharedService = SharedService.getInstance()
