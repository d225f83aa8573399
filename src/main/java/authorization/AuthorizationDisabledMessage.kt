package authorization

/**
 * Log message used when device authorization is skipped because authorization is not enabled.
 */
internal class AuthorizationDisabledMessage(val authHandler: AuthorizationHandler) : () -> String {
    /**
     * The text is rebuilt on each call, reading authTag from the handler.
     */
    override fun invoke(): String {
        return "${authHandler.authTag} authorizeDeviceIfRequired(): Authorization is not enabled"
    }
}
