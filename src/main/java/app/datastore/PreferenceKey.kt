package app.datastore

/**
 * Sealed class hierarchy that represents preference key names.
 * Add more Preference Keys as subclasses of [PreferenceKey].
 */
sealed class PreferenceKey<T>(open val key: String) {
    /**
     * T is the type of value stored under each key, e.g. UiThemeMode holds an Int.
     */
    data object UiThemeMode : PreferenceKey<Int>("ui_theme_mode")
    data object CryptoPackCoachMarks : PreferenceKey<Boolean>("crypto_pack_coach_marks")
    data object FuturesCoachMarks : PreferenceKey<Boolean>("futures_coach_marks")
    data object QtCoachMarks : PreferenceKey<Boolean>("qt_coach_marks")
    data object AuthToken : PreferenceKey<String>("auth_token")
    data object Guid : PreferenceKey<String>("guid")
    data object KycFlowType : PreferenceKey<Int>("kyc_flow_type")
    data object GSTEnabled : PreferenceKey<Boolean>("gst_enabled")
    data object AmountVisibility : PreferenceKey<Boolean>("amount_visibility")
    data object Coins : PreferenceKey<String>("coins")
    data object MobileNo : PreferenceKey<String>("user_number")
    data object Configuration : PreferenceKey<String>("configuration")
    data object TradeVIPLevel : PreferenceKey<String>("trade_vip_level")
    data object CountryCode : PreferenceKey<String>("country_code")
    data object CountryDialCode : PreferenceKey<Int>("country_dial_code")
    data object Currency : PreferenceKey<String>("currency")
    data object CurrencyFullName : PreferenceKey<String>("currency_name")
    data object PinAttempts : PreferenceKey<Int>("pinAttempts")
    /**
     * This is a class, not an object, so each instance brings its own key string.
     */
    class ReferralImageUri(private val keyValue: String) :
        PreferenceKey<String>(keyValue) {
        override val key: String
            get() = keyValue

        /**
         * Instances count as equal when their key strings match, so separate instances with the
         * same string act as one key.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReferralImageUri) return false

            return keyValue == other.keyValue
        }

        /**
         * Hashes the same string that equals compares, keeping map and set lookups consistent.
         */
        override fun hashCode(): Int {
            return keyValue.hashCode()
        }

        override fun toString(): String {
            return "ReferralImageUri(key=$keyValue)"
        }
    }
}
