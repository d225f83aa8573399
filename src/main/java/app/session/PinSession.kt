package app.session

import app.crypto.AppUtils
import session.StringUtils

/** The pin-lock state of the running session. */
object PinSession {
    /** A verified pin unlocks the session and resets the wrong-pin attempts. */
    @JvmStatic
    fun onPinVerified() {
        StringUtils.isPinLocked = false
        AppUtils.resetPasswordAttemptCount()
    }
}
