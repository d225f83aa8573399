package app.session

import session.StringUtils

/** The pin-lock state of the running session. */
object PinSession {
    /** A verified pin unlocks the session. */
    @JvmStatic
    fun onPinVerified() {
        StringUtils.isPinLocked = false
    }
}
