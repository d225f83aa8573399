/*
 * Session data subtype whose only addition is a string form showing its account metadata.
 */
package app.session

class LogoutData internal constructor(
    accountMeta: AccountMeta,
) : SessionData(accountMeta) {
    override fun toString(): String {
        return "LogoutData(accountMeta=$accountMeta)"
    }
}
