/*
 * Singleton function object giving the message logged when loadHandler finds no security module.
 */
package security

internal object SecurityModuleNotFoundLogger : () -> String {
    override fun invoke() = "${ApiSuccessResponse.tag} loadHandler() : Security module not found"
}
