/*
 * Holds one immutable snapshot of the wallet master UI state, with defaults for an online,
 * logged-out, idle start. Equality, hashing and the string form are written out by hand over all
 * twelve properties. Two instances with the same values therefore compare equal and hash alike.
 */
package wallet.master

import coachmark.CoachMarkItem
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker

data class WalletMasterState(

    val isOnline: Boolean = true,
    val isLoggedIn: Boolean = false,
    val kycInfo: ZKycInfo? = null,
    val userInfo: UserInfo? = null,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val autoCoachMark: Boolean = false,
    val authToken: String? = null,
    val amountVisibility: Boolean? = null,
    val receiveCoachMarkData: List<CoachMarkItem> = emptyList(),
    val sendCoachMarkData: List<CoachMarkItem> = emptyList(),
    val progressState: Marker = Marker.Idle
) {
    /**
     * Compares every property in declaration order and returns false at the first mismatch; lists
     * and info objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WalletMasterState) {
            return false
        }
        if (isOnline != other.isOnline) {
            return false
        }
        if (isLoggedIn != other.isLoggedIn) {
            return false
        }
        if (kycInfo != other.kycInfo) {
            return false
        }
        if (userInfo != other.userInfo) {
            return false
        }
        if (isError != other.isError) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        if (autoCoachMark != other.autoCoachMark) {
            return false
        }
        if (authToken != other.authToken) {
            return false
        }
        if (amountVisibility != other.amountVisibility) {
            return false
        }
        if (receiveCoachMarkData != other.receiveCoachMarkData) {
            return false
        }
        if (sendCoachMarkData != other.sendCoachMarkData) {
            return false
        }
        return progressState == other.progressState
    }

    /**
     * Folds each property in declaration order with the multiply-by-31 scheme, counting a null as
     * 0. For example, starting from isOnline's hash h, adding isLoggedIn gives 31*h plus its hash.
     * A property added to equals must be added here too, so that equal states keep hashing alike.
     */
    override fun hashCode(): Int {
        var result = isOnline.hashCode()
        result = 31 * result + isLoggedIn.hashCode()
        result = 31 * result + (kycInfo?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + isError.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + autoCoachMark.hashCode()
        result = 31 * result + (authToken?.hashCode() ?: 0)
        result = 31 * result + (amountVisibility?.hashCode() ?: 0)
        result = 31 * result + receiveCoachMarkData.hashCode()
        result = 31 * result + sendCoachMarkData.hashCode()
        result = 31 * result + progressState.hashCode()
        return result
    }

    /**
     * The printed label is WMasterState rather than the class name, and every property, including
     * authToken, appears in the text.
     */
    override fun toString(): String =
        "WMasterState(isOnline=$isOnline, isLoggedIn=$isLoggedIn, kycInfo=$kycInfo, userInfo=$userInfo, " +
            "isError=$isError, isLoading=$isLoading, autoCoachMark=$autoCoachMark, authToken=$authToken, " +
            "amountVisibility=$amountVisibility, receiveCoachMarkData=$receiveCoachMarkData, " +
            "sendCoachMarkData=$sendCoachMarkData, progressState=$progressState)"
}
