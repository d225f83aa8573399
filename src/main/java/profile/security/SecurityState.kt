/*
 * Holds the security screen's immutable UI state, which holders replace through copy(), as
 * observeAttempts does for remainingAttempts.
 */
package profile.security

import crypto.data.OngoingTransactionData
import ui2.Marker

/**
 * The defaults describe a fresh screen: connected, no ongoing transaction, no errors, and no
 * attempt count.
 */
internal data class SecurityState(
    val isOngoingTransaction: Boolean = false,
    val statusProgress: Marker = Marker.Initial,
    val verificationProgress: Marker = Marker.Initial,
    val errorMessage: String? = null,
    val isConnected: Boolean = true,
    val mobileNo: String = "",
    val data: OngoingTransactionData? = null,
    val pin: String = "",
    val updatedStatus: Boolean = false,
    val isStatusChanges: Boolean = false,
    val isOtpError: Boolean = false,
    val isPinError: Boolean = false,
    val isAccountBlocked: Boolean = false,
    val remainingAttempts: Int? = null
)
