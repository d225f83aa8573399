/*
 * A value holder for a currency, a map of common user properties and a session flag. It has
 * hand-written equality, hash, copy and text, matching what a data class would generate. DEFAULT
 * gives the shared starting value.
 */
package ui2

import android.annotation.SuppressLint

class UserConfig(
    val currency: String, val commonUserProperties: Map<String, String>, val isActiveSession: Boolean
) {
    /**
     * Equality and the hash use the same three fields, so equal configs always hash alike. The map
     * is compared by its content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserConfig) return false
        if (currency != other.currency) return false
        if (isActiveSession != other.isActiveSession) return false
        if (commonUserProperties != other.commonUserProperties) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds in currency, then the session flag, then the properties, multiplying by
        // 31 at each step.
        var result = currency.hashCode()
        result = 31 * result + isActiveSession.hashCode()
        result = 31 * result + commonUserProperties.hashCode()
        return result
    }

    /** A new config with the given properties replaced, as a data class copy would give. */
    fun copy(
        currency: String = this.currency,
        commonUserProperties: Map<String, String> = this.commonUserProperties,
        isActiveSession: Boolean = this.isActiveSession,
    ) = UserConfig(currency, commonUserProperties, isActiveSession)

    override fun toString(): String {
        return "UserConfig(currency=$currency, isActiveSession=$isActiveSession, commonUserProperties=$commonUserProperties)"
    }

    /**
     * The shared default has no properties and an active session.
     */
    companion object {
        @SuppressLint("ConstantLocale")
        val DEFAULT = UserConfig("", emptyMap(), true)
    }
}
