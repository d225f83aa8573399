package authorization

/**
 * Log message for resetting the authorization state.
 */
internal class ResetAuthorizationMessage(val authHandler: AuthorizationHandler) : () -> String {
    /**
     * Ends with a colon and space and carries no detail of its own.
     */
    override fun invoke(): String {
        return "${authHandler.authTag} resetAuthorizationState(): "
    }
}
