package authorization

/**
 * Log message used when the checks on an SDK state change fail.
 */
internal class SdkStateChecksFailedMessage(val authHandler: AuthorizationHandler) : () -> String {
    /**
     * Prefixed with the handler's authTag so this line matches its other log entries.
     */
    override fun invoke(): String {
        return "${authHandler.authTag} onSdkStateChanged(): checks failed, cannot process further"
    }
}
