package session

import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.ApiResultCode

/**
 * The session side of the string helpers: the shared sign-in state, the checks of server result
 * codes and the resets they lead to. Kept apart from text.StringUtils, which needs no stored
 * preferences; the text checks callers use with these are repeated here.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?) = text.isNullOrEmpty()

    /** Process-wide session state shared by the pin, password and verify screens. */
    @JvmField var flag = false
    @JvmField var isPinLocked = false
    @JvmField var isChangingPin = false
    @JvmField var isFingerprintEnabled = false
    @JvmField var sessionExpired = false
    @JvmField var savedPin: String? = null
    @JvmField var enteredPin: String? = null
    @JvmField var sessionToken: String? = null

    /** Invalid session and invalid authentication both mean the user must sign in again. */
    @JvmStatic
    fun isUnauthorized(code: Int) =
        code == ApiResultCode.InvalidSession.value || code == ApiResultCode.InvalidAuthentication.value

    @JvmStatic fun isUnauthorizedCode(code: Int) = isUnauthorized(code)
    @JvmStatic fun isSessionExpired(code: Int) = isUnauthorized(code)
    @JvmStatic fun isSessionErrorCode(code: Int) = isUnauthorized(code)
    @JvmStatic fun isAuthRequired(code: Int) = isUnauthorized(code)
    @JvmStatic fun isLogoutCode(code: Int) = isUnauthorized(code)
    @JvmStatic fun isErrorCode(code: Int) = isUnauthorized(code)
    @JvmStatic fun isSuccessCode(code: Int) = code == ApiResultCode.Success.value

    /**
     * Kept through a reset: the user's number, which the block screen asks the account's status
     * by, and the KYC country lists the sign-up loaded, which global KYC's country picker reads.
     */
    private val keptKeys = listOf(
        "prefUserNumber", "prefUserE164Number",
        "prefCountryDetails", "prefCountryDetailsNationality", "prefCountryDetailsResidency"
    )

    /** Signs the user out: the credentials and the other stored user data go with the session. */
    @JvmStatic
    fun clearSession() {
        val kept = keptKeys.associateWith { PreferenceStore.getString(it) }
        PreferenceStore.clearAll()
        kept.forEach { (key, value) -> if (value != null) PreferenceStore.putString(key, value) }
    }

    @JvmStatic fun handleUnauthorized() = clearSession()
    @JvmStatic fun handleErrorCode() = clearSession()
    @JvmStatic fun resetOnSessionError() = clearSession()
    @JvmStatic fun handleInvalidPhoneHash() = clearSession()
    @JvmStatic fun resetOnInvalidPhoneHash() = clearSession()
    @JvmStatic fun resetUserData() = clearSession()

    /** Marks the session as expired without clearing it. */
    @JvmStatic
    fun markSession() {
        sessionExpired = true
    }

    @JvmStatic
    fun clearPhoneHash() {
        PreferenceStore.removeKey("prefPhoneHase")
        PreferenceStore.removeKey("prefPhoneHaseNew")
    }

    /** Drops the blocked-account flag once the block is lifted. */
    @JvmStatic
    fun reset() = PreferenceStore.putBoolean("IsAccountBlock", false)
}
