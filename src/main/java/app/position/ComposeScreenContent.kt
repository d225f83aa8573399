/*
 * Holds the arguments for one of two composables and renders the one chosen by kind. Each public
 * constructor fixes kind: the position-list constructor sets 0 and the verification-sheet
 * constructor sets 1, and each fills only the fields its composable needs. invoke then forwards
 * those fields, so the fields the other constructor supplies stay null.
 */
package app.position

import account.data.BalanceData
import account.data.PairData
import account.data.PositionData
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.Outcome
import feature.future.FutureState
import future.response.socket.PriceInfo
import kyc.UserInfo
import kyc.info.ZKycInfo
import androidx.compose.material3.SheetState
import app.verification.VerificationBottomSheet

/**
 * Kept private so kind can only be set together with a field set that matches it.
 */
class ComposeScreenContent private constructor(
    val kind: Int,
    val pairInfoMap: Map<String, PairData>? = null,
    val priceMap: Map<String, PriceInfo>? = null,
    val data: Outcome<String, List<PositionData>>? = null,
    val pairInfo: BalanceData? = null,
    val onRetry: (() -> Unit)? = null,
    val enabled: Boolean = false,
    val modifier: Modifier = Modifier,
    val viewModel: PositionViewModel? = null,
    val userSession: FutureState? = null,
    val context: Context? = null,
    val userInfo: UserInfo? = null,
    val kycInfo: ZKycInfo? = null,
    val sheetState: SheetState? = null,
    val navigateToKyc: (() -> Unit)? = null,
    val navigateToVerifyEmail: (() -> Unit)? = null,
    val navigateToVerifyBank: (() -> Unit)? = null,
    val navigateToRaiseTicket: (() -> Unit)? = null,
    val navigateToViewDetails: (() -> Unit)? = null,
) {
    constructor(
        pairInfoMap: Map<String, PairData>,
        priceMap: Map<String, PriceInfo>,
        data: Outcome<String, List<PositionData>>,
        pairInfo: BalanceData?,
        onRetry: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        viewModel: PositionViewModel,
        userSession: FutureState,
        context: Context,
    ) : this(
        kind = 0,
        pairInfoMap = pairInfoMap,
        priceMap = priceMap,
        data = data,
        pairInfo = pairInfo,
        onRetry = onRetry,
        enabled = enabled,
        modifier = modifier,
        viewModel = viewModel,
        userSession = userSession,
        context = context,
    )

    constructor(
        userInfo: UserInfo?,
        kycInfo: ZKycInfo?,
        sheetState: SheetState,
        navigateToKyc: () -> Unit,
        navigateToVerifyEmail: () -> Unit,
        navigateToVerifyBank: () -> Unit,
        navigateToRaiseTicket: () -> Unit,
        navigateToViewDetails: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
    ) : this(
        kind = 1,
        userInfo = userInfo,
        kycInfo = kycInfo,
        sheetState = sheetState,
        navigateToKyc = navigateToKyc,
        navigateToVerifyEmail = navigateToVerifyEmail,
        navigateToVerifyBank = navigateToVerifyBank,
        navigateToRaiseTicket = navigateToRaiseTicket,
        navigateToViewDetails = navigateToViewDetails,
        modifier = modifier,
        enabled = enabled,
    )

    @Composable
    fun invoke() {
        if (kind == 0) {
            // The non-null assertions hold because the kind 0 constructor requires all of these
            // except pairInfo, which is passed through as nullable.
            renderPositionView(pairInfoMap!!, priceMap!!, data!!, pairInfo, onRetry!!, enabled, modifier, viewModel!!, userSession!!, context!!)
        } else {
            // Only sheetState and the navigation callbacks are asserted; userInfo and kycInfo can
            // be null and are passed through unchanged.
            VerificationBottomSheet(userInfo, kycInfo, sheetState!!, navigateToKyc!!, navigateToVerifyEmail!!, navigateToVerifyBank!!, navigateToRaiseTicket!!, navigateToViewDetails!!, modifier, enabled)
        }
    }
}
