/*
 * Immutable snapshot of the buy/sell screen, held in the view model's uiState flow. Every change
 * goes through update with copy, so fields that are not named keep their values. The defaults
 * describe an online, idle buy screen with no user, pack or fees loaded yet.
 */
package app.buysell

import app.crypto.model.CoinCompositionData
import app.crypto.model.FeeTdsData
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker
import ve.packs.usecase.Previews

data class BuySellUiState(
    val id: Long = 0,
    val isBuy: Boolean = true,
    val isOnline: Boolean = true,
    val userInfo: UserInfo? = null,
    val kycInfo: ZKycInfo? = null,
    val progressState: Marker = Marker.Idle,
    val basicInfo: Previews.BasicInfo? = null,
    val fees: List<FeeTdsData> = arrayListOf(),
    val coins: List<CoinCompositionData> = emptyList(),
    val summary: Previews.BuySellSummary = Previews.BuySellSummary(),
    val isFeeAboveZero: Boolean = false,
    val isActiveSession: Boolean = false,
    val errorMessage: String = "",
    val isGSTEnabled: Boolean = true,
    val isRestrictedAccount: Boolean = false,
    val isViewFeesClicked: Boolean = false,
)
