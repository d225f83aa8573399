/*
 * Wraps the user's verification info, which defaults to null.
 */
package app.main

import app.verification2.UserVerificationInfo

data class UserState(val data: UserVerificationInfo? = null)
