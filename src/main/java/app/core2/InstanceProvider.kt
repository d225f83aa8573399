package app.core2

/**
 * Holds no state of its own; every call defers to UserSession.getInstance().
 */
fun SharedInstance.defaultInstance(): UserSession = UserSession.getInstance()
