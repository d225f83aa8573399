/*
 * Defines the closed set of navigation actions the UI can emit; Detail, OnLong and OnShort carry a
 * pair id, and the rest are plain singletons.
 */
package app.nav

sealed interface NavAction {
    data object Back : NavAction
    data class Detail(val pairId: String? = null) : NavAction
    data object Chart : NavAction
    data class OnLong(val pairId: String) : NavAction
    data class OnShort(val pairId: String) : NavAction
    data object Wallet : NavAction
    data object Bank : NavAction
    data object Kyc : NavAction
    data object KycDetail : NavAction
    data object RaiseTicket : NavAction
    data object Transaction : NavAction
    data object Deposit : NavAction
}
