/*
 * Holds the arguments for one of three composables in eleven untyped slots plus an id, so that one
 * class can stand for any of them. Each public constructor fixes the id and packs its parameters
 * into the slots in its own order. invoke casts the slots back to the types that the chosen
 * composable expects. A constructor's packing and the matching branch's unpacking must stay in
 * step, or the cast fails at runtime during composition.
 */
package app.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kyc.module.PriorityLevel as KycStatus
import kyc.info.ZKycInfo as KycInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData
import app.kyc.ui5.KycDetailsCard
import ui2.Marker as ProgressState
import ui.shimmer.ShimmerState
import kyc.UserInfo
import app.verification.VerificationBottomSheet

// Re-runs one of three screens with the arguments it was built with; id selects the screen.
class HistoryLambda private constructor(
    private val id: Int,
    private val text: Any?,
    private val flag: Boolean,
    private val state: Any?,
    private val detail: Any?,
    private val list: Any?,
    private val message: Any?,
    private val action: () -> Unit,
    private val modifier: Modifier,
    private val extra: Any?,
    private val trailing: Any?,
) {

    /**
     * Id 0: packName goes to text, errorState to flag, progressState to state, myPack to detail,
     * coinList to list, errorMessage to message, onRetry to action, lazyListState to extra and
     * shimmerState to trailing.
     */
    constructor(
        packName: String,
        errorState: Boolean,
        progressState: ProgressState,
        myPack: MyPackUiData?,
        coinList: List<CoinOverviewUiData>,
        errorMessage: String,
        onRetry: () -> Unit,
        modifier: Modifier,
        lazyListState: LazyListState,
        shimmerState: ShimmerState,
    ) : this(
        0, packName, errorState, progressState, myPack, coinList, errorMessage, onRetry, modifier,
        lazyListState, shimmerState,
    )

    /**
     * Id 1: the occupation, fundsSource and incomeRange strings land in detail, message and extra,
     * and onPepInfoClick lands in trailing. docMap is cast unchecked to a list of string pairs, so
     * its elements are not checked here.
     */
    constructor(
        kycStatus: KycStatus,
        verificationTag: String,
        docMap: List<*>,
        fundsSource: String,
        occupation: String,
        incomeRange: String,
        flag: Boolean,
        onInfoIconClick: () -> Unit,
        onPepInfoClick: () -> Unit,
        modifier: Modifier,
    ) : this(
        1, verificationTag, flag, kycStatus, occupation, docMap, fundsSource, onInfoIconClick, modifier,
        incomeRange, onPepInfoClick,
    )

    /**
     * Id 2: the verification callbacks are spread over detail, list, extra and trailing, and
     * kycInfo goes to message.
     */
    constructor(
        userInfo: UserInfo,
        kycInfo: KycInfo,
        sheetState: SheetState,
        navigateToKyc: () -> Unit,
        navigateToVerifyEmail: () -> Unit,
        navigateToVerifyBank: () -> Unit,
        navigateToRaiseTicket: () -> Unit,
        navigateToViewDetails: () -> Unit,
        modifier: Modifier,
        flag: Boolean,
    ) : this(
        2, userInfo, flag, sheetState, navigateToVerifyEmail, navigateToVerifyBank, kycInfo, navigateToKyc,
        modifier, navigateToRaiseTicket, navigateToViewDetails,
    )

    /**
     * Casts to List<…> and () -> Unit cannot be checked at runtime for their type arguments, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any id other than 0 or 1 falls to the bottom-sheet branch.
        when (id) {

            0 -> {
                HistoryProgressContent(
                    text as String,
                    flag,
                    state as ProgressState,
                    detail as MyPackUiData?,
                    list as List<CoinOverviewUiData>,
                    message as String,
                    action,
                    modifier,
                    extra as LazyListState,
                    trailing as ShimmerState,
                )
            }

            1 -> {
                // Unpacking restores the constructor's parameter order exactly, from kycStatus,
                // verificationTag and docMap through to onPepInfoClick and then modifier.
                KycDetailsCard(
                    state as KycStatus,
                    text as String,
                    list as List<Pair<String, String>>,
                    message as String,
                    detail as String,
                    extra as String,
                    flag,
                    action,
                    trailing as () -> Unit,
                    modifier,
                )
            }

            else -> {
                // The arguments likewise follow the id-2 constructor's order, from userInfo and
                // kycInfo through the five callbacks to modifier and flag.
                VerificationBottomSheet(
                    text as UserInfo,
                    message as KycInfo,
                    state as SheetState,
                    action,
                    detail as () -> Unit,
                    list as () -> Unit,
                    extra as () -> Unit,
                    trailing as () -> Unit,
                    modifier,
                    flag,
                )
            }
        }
    }
}
