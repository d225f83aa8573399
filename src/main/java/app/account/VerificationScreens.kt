package app.account

import ralrevik.application.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.kyc.module.FlowStep
import app.kyc.module.FlowStep.FlowStepFirst
import app.kyc.module.FlowStep.FlowStepSecond
import app.kyc.module.FlowStep.FlowStepThird
import app.ui.animation.ShakeState
import app.ui.animation.rememberShakeState
import app.verification.VerifyStatus
import app.verification.VerifyStatusText
import app.verification.getActionText
import app.verification.getDescription
import app.verification.getIconRes
import app.verification.getTitle

/**
 * Shows a fixed admin-support sheet whose one button calls navigateToSupport. The default
 * shakeState is remembered at this call site, so a caller that needs to hold the state must pass
 * its own.
 */
@Composable
fun SupportScreen(
	navigateToSupport:() -> Unit,
	modifier: Modifier = Modifier,
	shakeState: ShakeState = rememberShakeState()
) =
	showShakeSheet(
		R.drawable.admin_support_icon,
		stringResource(R.string.urgent_support_required_subtitle),
		stringResource(R.string.start_live_chat_with_admin),
		modifier,
		stringResource(R.string.admin_support),
		onPrimaryClick = navigateToSupport,
		shakeState = shakeState
	)

@Composable
fun BankStatusScreen(
	bankStatus: FlowStep,
	navigateToBank:() -> Unit,
	modifier: Modifier = Modifier,
	shakeState: ShakeState = rememberShakeState()
){
	// FlowStepFirst asks the user to link a bank and FlowStepThird says the bank account is under
	// review. Every other step, including FlowStepSecond, falls to the general
	// account-under-review text.
	val title = when {
		bankStatus == FlowStepFirst -> stringResource(R.string.you_can_trade_this_currency)
		bankStatus == FlowStepThird -> stringResource(R.string.bank_account_under_review)
		else -> stringResource(R.string.account_under_review)
	}

	val description = when {
		bankStatus == FlowStepFirst -> stringResource(R.string.link_your_bank_account_to_continue_trading_and_keep_your_funds_secure)
		bankStatus == FlowStepThird -> stringResource(R.string.you_can_still_use_the_app_while_we_review_your_details)
		else -> stringResource(R.string.correction_recommended_details)
	}

	// Only FlowStepSecond gets the under-review icon and null button text, so that step passes no
	// label for navigateToBank. FlowStepThird, for example, still gets the bank icon and the
	// go-to-bank label.
	val icon = if (bankStatus == FlowStepSecond) R.drawable.bank_under_review_icon else R.drawable.bank_account_icon

	showShakeSheet(
		icon,
		title,
		description,
		modifier,
		if (bankStatus == FlowStepSecond) null else stringResource(R.string.go_to_bank),
		onPrimaryClick = navigateToBank,
		shakeState = shakeState
	)
}
/**
 * Shows a fixed sheet asking the user to verify their email; its button calls
 * navigateToVerifyEmail.
 */
@Composable
fun VerifyEmailScreen(
	navigateToVerifyEmail:() -> Unit,
	modifier: Modifier = Modifier,
	shakeState: ShakeState = rememberShakeState()
){
	showShakeSheet(
		R.drawable.verify_email_icon,
		stringResource(R.string.no_verify_your_email_beta_access),
		stringResource(R.string.confirm_your_email_address_to_activate_beta),
		modifier,
		stringResource(R.string.verify_email_center),
		onPrimaryClick = navigateToVerifyEmail,
		shakeState = shakeState
	)
}

@Composable
fun VerificationStatusScreen(
	type: VerifyStatus,
	navigateToKyc:() -> Unit,
	navigateToVerifyBank:() -> Unit,
	navigateToRaiseTicket:() -> Unit,
	navigateToViewDetails:() -> Unit,
	modifier: Modifier = Modifier,
	shakeState: ShakeState = rememberShakeState(),
	isEnabled: Boolean = false
) {
	// This when is used as a value and has no else branch, so it must cover every VerifyStatus. A
	// new status will not compile until it is routed here.
	val onGoToButtonClick = when (type) {
		// Pending, Resume and Rejected all send the user back into the KYC flow. Exhausted is
		// matched with is, so any instance of that type ends up at raising a ticket.
		VerifyStatus.Pending,
		VerifyStatus.Resume,
		VerifyStatus.Rejected -> navigateToKyc
		VerifyStatus.UnderReview -> navigateToVerifyBank
		is VerifyStatus.Exhausted -> navigateToRaiseTicket
	}

	// Only UnderReview gets a secondary handler. For every other status, both the secondary click
	// and the secondary text below are null, so the two stay paired.
	val onSecondaryButtonClick:(() -> Unit)? = when (type) {
		VerifyStatus.UnderReview -> navigateToViewDetails
		else -> null
	}

	showShakeSheet(
		getIconRes(type),
		getTitle(type),
		getDescription(type),
		modifier,
		getActionText(type),
		// The secondary text is always composed, but only shown while under review
		VerifyStatusText(type, isEnabled).takeIf { type == VerifyStatus.UnderReview },
		onPrimaryClick = onGoToButtonClick,
		onSecondaryClick = onSecondaryButtonClick,
		shakeState = shakeState
	)
}


/**
 * Sign-up is the primary action and login the secondary one, with texts and handlers passed in
 * matching order. The title appends "!" in code rather than in the string resource.
 */
@Composable
fun LoginPromptScreen(
	onLoginClick:() -> Unit,
	onSignUpClick:() -> Unit,
	modifier: Modifier = Modifier,
	shakeState: ShakeState = rememberShakeState()
) =
	showShakeSheet(
		R.drawable.verificationscreenimage,
		stringResource(R.string.login_or_sign_up_to_trade) + "!",
		stringResource(R.string.login_or_sign_up_to_trade_subtitle),
		modifier,
		stringResource(R.string.sign_up_no_account),
		stringResource(R.string.login_button),
		onPrimaryClick = onSignUpClick,
		onSecondaryClick = onLoginClick,
		shakeState = shakeState
	)
