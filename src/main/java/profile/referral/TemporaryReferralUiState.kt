/*
 * Holds one immutable snapshot of the referral screen: connectivity and session flags, user and
 * KYC data, load progress and error text, two paged referral streams, the loaded code details and
 * the share payload.
 */
package profile.referral

import android.net.Uri
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kyc.info.ZKycInfo
import app.referral.CodeDisplayState
import ui2.Marker
import kyc.UserInfo

/**
 * Defaults describe an online, active session with nothing loaded yet; each paging flow starts as
 * an empty flow.
 */
data class TemporaryReferralUiState(
    val isOnline: Boolean = true,
    val isActiveSession: Boolean = true,
    val isGlobalUser: Boolean = false,
    val kycInfo: ZKycInfo? = null,
    val userInfo: UserInfo?=null,
    val progressState: Marker = Marker.Idle,
    val errorMessage: String = "",
    val activeReferral: Flow<PagingData<Any>> = flowOf(),
    val lapsedReferral: Flow<PagingData<Any>> = flowOf(),
    val referralDetails: CodeDisplayState? = null,
    val referShareInfo: Pair<Uri, String>? = null,
    val canOpenShareIntent: Boolean = false
)
