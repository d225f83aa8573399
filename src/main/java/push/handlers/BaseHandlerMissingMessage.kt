package push.handlers

/**
 * A function object returning the fixed log message used when the PushBase module is missing.
 */
object BaseHandlerMissingMessage : () -> String {
    override fun invoke() = "Core_PushManager loadBaseHandler() : PushBase module not found."
}
