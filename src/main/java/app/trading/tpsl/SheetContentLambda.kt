/*
 * Holds the arguments of one of two composables in untyped fields and replays that call when
 * invoked, so a recomposition can restart it. Each public constructor fixes kind and fills the
 * fields in its own order. invoke casts the fields back to the types that constructor took, so the
 * constructors and invoke must stay in step.
 */
package app.trading.tpsl

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.verification.VerificationBottomSheet
import kyc.UserInfo
import kyc.info.ZKycInfo

/**
 * Restart lambda shared by [StopOrderCard] (kind 0) and [VerificationBottomSheet] (kind 1).
 */
class SheetContentLambda private constructor(
  private val kind: Int,
  private val orderInfo: Any?,
  private val orderDetails: Any?,
  private val sheetState: Any?,
  private val navigateToKyc: Any?,
  private val navigateToVerifyEmail: Any?,
  private val navigateToVerifyBank: Any?,
  private val navigateToRaiseTicket: Any?,
  private val navigateToViewDetails: Any?,
  private val modifier: Modifier?,
  private val orderData: Boolean,
  private val changed: Int,
  private val flags: Int
) {

    /**
     * Kind 1: the user info, KYC info, sheet state and five navigation callbacks fill the fields
     * by position, and the flag goes into orderData.
     */
    constructor(
        userInfo: UserInfo?,
        kycInfo: ZKycInfo?,
        sheetState: SheetState,
        navigateToKyc: () -> Unit,
        navigateToVerifyEmail: () -> Unit,
        navigateToVerifyBank: () -> Unit,
        navigateToRaiseTicket: () -> Unit,
        navigateToViewDetails: () -> Unit,
        modifier: Modifier?,
        orderData: Boolean,
        changed: Int,
        flags: Int
    ) : this(
        1,
        userInfo,
        kycInfo,
        sheetState,
        navigateToKyc,
        navigateToVerifyEmail,
        navigateToVerifyBank,
        navigateToRaiseTicket,
        navigateToViewDetails,
        modifier,
        orderData,
        changed,
        flags
    )

    /**
     * Kind 0: the nine strings fill the fields in order, so orderId lands in orderInfo and coin in
     * navigateToViewDetails.
     */
    constructor(
        orderData: Boolean,
        orderId: String,
        label: String?,
        stopMarketTitle: String,
        stopMarketSubTitle: String,
        amount: String,
        currency: String,
        quantity: String,
        coin: String,
        modifier: Modifier?,
        changed: Int,
        flags: Int
    ) : this(
        0,
        orderId,
        label,
        stopMarketTitle,
        stopMarketSubTitle,
        amount,
        currency,
        quantity,
        coin,
        modifier,
        orderData,
        changed,
        flags
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Read once into a local so both branches use the same value.
        val modifier = modifier

        // Kind 0 goes to StopOrderCard with orderData first; any other kind, not only 1, goes to
        // VerificationBottomSheet with orderData last.
        when (kind) {
            // A null modifier becomes the empty Modifier; label is the only nullable string, and
            // it is read back from orderDetails.
            0 -> StopOrderCard(
                orderData,
                orderInfo as String,
                orderDetails as String?,
                sheetState as String,
                navigateToKyc as String,
                navigateToVerifyEmail as String,
                navigateToVerifyBank as String,
                navigateToRaiseTicket as String,
                navigateToViewDetails as String,
                modifier ?: Modifier,
            )
            else -> VerificationBottomSheet(
                orderInfo as UserInfo?,
                orderDetails as ZKycInfo?,
                sheetState as SheetState,
                navigateToKyc as () -> Unit,
                navigateToVerifyEmail as () -> Unit,
                navigateToVerifyBank as () -> Unit,
                navigateToRaiseTicket as () -> Unit,
                navigateToViewDetails as () -> Unit,
                modifier ?: Modifier,
                orderData,
            )
        }
    }
}
