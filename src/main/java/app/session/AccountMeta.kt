/*
 * Holds an account's app identifier and shows it in a readable toString.
 */
package app.session

class AccountMeta internal constructor(
    val appId: String,
) {
    override fun toString(): String {
        return buildString {
            append("AccountMeta(appId='")
            append(appId)
            append("')")
        }
    }

}
