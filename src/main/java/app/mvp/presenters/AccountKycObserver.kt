package app.mvp.presenters

import app.verification2.UserVerificationInfo
import ui2.Marker

/**
 * The account screen's KYC/bank status as last observed: [state] of the verification load, a
 * [secondaryState] that shows Loading while a refresh runs, the [errorMessage] for an Error
 * state and the loaded [verificationInfo] (null until one arrives).
 */
class AccountKycObserver(
    var state: Marker? = null,
    var secondaryState: Marker? = null,
    var errorMessage: String? = null,
    var verificationInfo: UserVerificationInfo? = null,
)
