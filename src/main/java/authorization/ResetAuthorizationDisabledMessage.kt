package authorization

/**
 * Log message used when resetting the authorization state is skipped because
 * authorization is not enabled.
 */
internal class ResetAuthorizationDisabledMessage(val authHandler: AuthorizationHandler) :
    () -> String {
    /**
     * Built when invoked, so it reads the handler's authTag at that moment.
     */
    override fun invoke(): String {
        return "${authHandler.authTag} resetAuthorizationState(): Authorization is not enabled"
    }
}
