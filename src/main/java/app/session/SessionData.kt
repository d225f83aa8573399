package app.session

/**
 * Base class for session data that carries the [AccountMeta] of the account it belongs to.
 */
open class SessionData(
    val accountMeta: AccountMeta,
)
