/*
 * Fixed log text saying the user-registration check is skipped because registration is not
 * enabled.
 */
package core2

internal object UserRegistrationLog : () -> String {
    override fun invoke(): String =
        "Core_Utils isUserRegistered(): ${"User registration is not enabled, the check is not required."}"
}
