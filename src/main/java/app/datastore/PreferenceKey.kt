/*
 * Defines typed preference keys, each pairing a fixed storage name with the value type T stored
 * under it, so every read and write through one key uses the same name and type. Most keys are
 * singleton data objects. ReferralImageUriKey instead takes its name at runtime and bases
 * equality, hashing and printing on that name alone.
 */
package app.datastore

/**
 * Sealed class hierarchy that represents preference key names.
 * Add more Preference Keys as subclasses of [PreferenceKey].
 */
sealed class PreferenceKey<T>(open val key: String) {
    data object UiThemeModeKey : PreferenceKey<Int>("ui_theme_mode")
    data object CryptoPackCoachMarksKey : PreferenceKey<Boolean>("crypto_pack_coach_marks")
    data object FuturesCoachMarksKey : PreferenceKey<Boolean>("futures_coach_marks")
    data object QtCoachMarksKey : PreferenceKey<Boolean>("qt_coach_marks")
    data object AuthTokenKey : PreferenceKey<String>("auth_token")
    data object GuidKey : PreferenceKey<String>("guid")
    data object KycFlowTypeKey : PreferenceKey<Int>("kyc_flow_type")
    data object GstEnabledKey : PreferenceKey<Boolean>("gst_enabled")
    data object AmountVisibilityKey : PreferenceKey<Boolean>("amount_visibility")
    data object CoinsKey : PreferenceKey<String>("coins")
    data object MobileNoKey : PreferenceKey<String>("user_number")
    data object ConfigurationKey : PreferenceKey<String>("configuration")
    data object TradeVipLevelKey : PreferenceKey<String>("trade_vip_level")
    data object CountryCodeKey : PreferenceKey<String>("country_code")
    data object CountryDialCodeKey : PreferenceKey<Int>("country_dial_code")
    data object CurrencyKey : PreferenceKey<String>("currency")
    data object CurrencyFullNameKey : PreferenceKey<String>("currency_name")
    data object PinAttemptsKey : PreferenceKey<Int>("pinAttempts")
    /**
     * Each instance carries its own name, so two instances built from the same string are equal
     * and hash alike: ReferralImageUriKey("a") == ReferralImageUriKey("a") is true.
     */
    class ReferralImageUriKey(private val keyValue: String) :
        PreferenceKey<String>(keyValue) {
        /**
         * Returns the constructor value, the same string passed to the superclass.
         */
        override val key: String
            get() = keyValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferralImageUriKey) return false

            return keyValue == other.keyValue
        }

        override fun hashCode(): Int {
            return keyValue.hashCode()
        }

        override fun toString(): String {
            return "ReferralImageUriKey(key=$keyValue)"
        }
    }
}
