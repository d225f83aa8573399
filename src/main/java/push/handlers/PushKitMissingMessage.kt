package push.handlers

/**
 * A function object returning the fixed log message used when the PushKit module is absent.
 */
object PushKitMissingMessage : () -> String {
    override fun invoke() = "Core_PushManager loadPushKitHandler() : PushKit module not present."
}
