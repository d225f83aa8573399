package push.handlers

/**
 * A function object returning the fixed log message used when the FCM module is missing.
 */
object FcmHandlerMissingMessage : () -> String {
    override fun invoke() = "Core_PushManager loadFcmHandler() : FCM module not found"
}
