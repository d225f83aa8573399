/*
 * Immutable state holding connectivity, login, KYC and user data, coach-mark flags and the
 * progress of fetching (fUserProgress) and creating (createFUserProgress) the future user. Every
 * field has a default, so FMasterState() starts idle and empty, and changes are made by copy with
 * only the altered fields.
 */
package feature.future

import account.data.FilterData
import account.data.UserData
import coachmark.CoachMarkItem
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker
import ui2.Result

data class FMasterState(
    val isOnline : Boolean = true,
    val isLoggedIn : Boolean = false,
    val isGlobalUser : Boolean = false,
    val kycInfo : ZKycInfo? =null,
    val userInfo : UserInfo? = null,
    val isError : Boolean = false,
    val isLoading : Boolean =false,
    val currency: String = "",
    val fuser : UserData? = null,
    val message : String? =null,
    val isWarningServed : Boolean = false,
    val autoCoachMark : Boolean = false,
    val isDowntime: Boolean = false,
    val authToken: String? = null,
    val statementFilterData: FilterData? = null,
    val coachMarkData: List<CoachMarkItem> = emptyList(),
    val fUserProgress: Marker = Marker.Idle,
    val createFUserProgress: Result<Boolean> = Result.Idle,
)
