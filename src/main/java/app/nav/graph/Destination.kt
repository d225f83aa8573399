package app.nav.graph

import beldenor.BeldeNorStatus

/** A target the account screens ask to open; [handleAction] maps each one to a route or navigator call. */
sealed interface Destination {
    data object AboutUs : Destination
    data object Appearance : Destination
    data object Bank : Destination
    data class BeldeNor(val status: BeldeNorStatus) : Destination
    data object Brave : Destination
    data object EditEmail : Destination
    data object FeeSheet : Destination
    data object Fees : Destination
    data object JalteRel : Destination
    data object Kyc : Destination
    data object KycDetail : Destination
    data object Lending : Destination
    data object Login : Destination
    data object Logout : Destination
    data object NavigateUp : Destination
    data object Notification : Destination
    data object Order : Destination
    data object PepSheet : Destination
    data object ProfileDetail : Destination
    data object RaiseTicket : Destination
    data object ReceiveCrypto : Destination
    data object Referral : Destination
    data object ReferralFaqs : Destination
    data object Refresh : Destination
    data object Security : Destination
    data object SendCrypto : Destination
    data object SignUp : Destination
    data object Statement : Destination
    data object Support : Destination
    data object VerifyBank : Destination
    data object VipLevel : Destination
    data object Wallet : Destination
}
