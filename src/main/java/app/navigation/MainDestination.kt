/*
 * Defines the closed set of destinations that screens can hand back as navigation requests.
 * Because the interface is sealed, a when over it, like handleNav in MainContent, can match single
 * cases and send the rest to an else branch.
 */
package app.navigation

sealed interface MainDestination {

    data object BackDestination: MainDestination {
        override fun toString(): String = "Back"
    }

    data object BankDestination: MainDestination {
        override fun toString(): String = "Bank"
    }

    data object AccountBlockDestination: MainDestination {
        override fun toString(): String = "AccountBlock"
    }

    data object KycDestination: MainDestination {
        override fun toString(): String = "Kyc"
    }

    data object KycDetailDestination: MainDestination {
        override fun toString(): String = "KycDetail"
    }

    data object ForgotPinDestination: MainDestination {
        override fun toString(): String = "ForgotPin"
    }

    /**
     * The toString overrides drop the Destination suffix, so CryptoHistoryDestination("abc")
     * prints as CryptoHistory(selectedPair=abc).
     */
    data class CryptoHistoryDestination(
        val selectedPair: String = ""
    ): MainDestination {
        override fun toString(): String = "CryptoHistory(selectedPair=$selectedPair)"
    }

    data class SendReceiveWebDestination(
        val screenType: Int,
        val selectedPair: String? = null
    ): MainDestination {
        override fun toString(): String = "SendReceiveWeb(screenType=$screenType, selectedPair=$selectedPair)"
    }
}
