package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.verification.VerifyStatus
import app.ui.animation.ShakeState
import androidx.compose.ui.Modifier

/**
 * Holds every argument so VerificationStatusScreenUI can be called again later with the same
 * values.
 */
class FeeScreenLambda(
	val type: VerifyStatus,
	val navigateToKyc: () -> Unit,
	val navigateToVerifyBank: () -> Unit,
	val navigateToRaiseTicket: () -> Unit,
	val navigateToViewDetails: () -> Unit,
	val modifier: Modifier,
	val gradientStarts: ShakeState<Unit>,
	val cornerRadiusPx: Boolean,
	val shape: Int,
	val interactionSource: Int
) : Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, changed: Int) {
		// shape or 1 sets the lowest changed-flag bit, which forces recomposition. The incoming
		// changed value is not used.
		VerificationScreens.VerificationStatusScreenUI(
		 this.type,
		 this.navigateToKyc,
		 this.navigateToVerifyBank,
		 this.navigateToRaiseTicket,
		 this.navigateToViewDetails,
		 this.modifier,
		 this.gradientStarts,
		 this.cornerRadiusPx,
		 composer,
		 updateChangedFlags(this.shape or 1),
		 this.interactionSource
		)
	}
}
