/*
 * Stores a verification status, four navigation callbacks, a modifier and display settings, then
 * replays them as a composable call. Calling the instance renders VerificationStatusScreen with
 * the stored values.
 */
package app.account

import androidx.compose.runtime.Composable
import app.verification.VerifyStatus
import app.ui.animation.ShakeState
import androidx.compose.ui.Modifier

/**
 * Holds every argument so VerificationStatusScreen can be called again later with the same
 * values.
 */
class FeeScreenLambda(
	val type: VerifyStatus,
	val navigateToKyc: () -> Unit,
	val navigateToVerifyBank: () -> Unit,
	val navigateToRaiseTicket: () -> Unit,
	val navigateToViewDetails: () -> Unit,
	val modifier: Modifier,
	val gradientStarts: ShakeState,
	val cornerRadiusPx: Boolean,
	val shape: Int,
	val interactionSource: Int
) {
	@Composable
	operator fun invoke() {
		// Arguments are passed by position, so their order must match VerificationStatusScreen's
		// parameter order.
		VerificationStatusScreen(
		 this.type,
		 this.navigateToKyc,
		 this.navigateToVerifyBank,
		 this.navigateToRaiseTicket,
		 this.navigateToViewDetails,
		 this.modifier,
		 this.gradientStarts,
		 this.cornerRadiusPx,
		)
	}
}
