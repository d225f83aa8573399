/*
 * Turns KYC info into a VerifyStatus and renders that status as one action card.
 * toVerificationStep reduces ZKycInfo to a status or null, and the caller shows this card only for
 * a non-null result. getIconRes, getTitle, getDescription and getActionText each pick a resource
 * for the status, and VerificationStepCard feeds them and the chosen click handlers into
 * ActionButton. Every when here lacks an else branch, so a new VerifyStatus case must be handled
 * in each of them.
 */
package app.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton
import app.core.AccountMasker
import app.kyc.module.PriorityLevel
import kyc.info.ZKycInfo

@Composable
fun VerificationStepCard(
    type: VerifyStatus,
    navigateToKyc: () -> Unit,
    navigateToVerifyBank: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToViewDetails: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // Exhausted goes to support, while Pending, Resume and Rejected all reopen the KYC flow.
    // UnderReview moves on to bank verification.
    val onClick = when (type) {
        is VerifyStatus.Exhausted -> navigateToRaiseTicket
        VerifyStatus.Pending -> navigateToKyc
        VerifyStatus.Resume -> navigateToKyc
        VerifyStatus.Rejected -> navigateToKyc
        VerifyStatus.UnderReview -> navigateToVerifyBank
    }
    // Only UnderReview gets a secondary action; for the other states secondaryClick receives an
    // empty lambda and does nothing.
    val view = if (type == VerifyStatus.UnderReview) navigateToViewDetails else null
    ActionButton(
        labelRes =getIconRes(type),
        title = getTitle(type),
        subtitle = getDescription(type),
        hint =  getActionText(type),
        // The badge is only shown while the verification is under review
        contentDescription = VerifyStatusText(type, enabled).takeIf { type == VerifyStatus.UnderReview },
        modifier = modifier,
        primaryClick = onClick,
        secondaryClick = view ?: {}
    )
}


@Composable
fun getActionText(type: VerifyStatus): String = when (type) {
    VerifyStatus.Pending -> stringResource(R.string.kyc_status_start_verification)
    VerifyStatus.Resume -> stringResource(R.string.kyc_status_resume_verification)
    VerifyStatus.Rejected -> stringResource(R.string.kyc_status_retry_kyc)
    VerifyStatus.UnderReview -> stringResource(R.string.kyc_status_proceed_bank)
    is VerifyStatus.Exhausted -> stringResource(R.string.kyc_status_raise_support_request)
}

/**
 * The Exhausted description fills its placeholder with maxLimit, formatted by
 * AccountMasker.formatCount.
 */
@Composable
fun getDescription(type: VerifyStatus) = when (type) {
    VerifyStatus.Pending -> stringResource(R.string.kyc_status_identity_required)
    VerifyStatus.Resume -> stringResource(R.string.kyc_status_identity_required)
    VerifyStatus.Rejected -> stringResource(R.string.kyc_status_unable_to_verify_identity)
    VerifyStatus.UnderReview -> stringResource(R.string.kyc_status_under_review_message)
    is VerifyStatus.Exhausted -> stringResource(R.string.kyc_status_attempt_exhausted_message, AccountMasker.formatCount(type.maxLimit))
}

/**
 * This is not composable because it returns a raw drawable id rather than a resolved string.
 */
fun getIconRes(type: VerifyStatus): Int {
    return when (type) {
        VerifyStatus.Pending -> R.drawable.ic_kyc
        VerifyStatus.Resume -> R.drawable.ic_kyc_resume
        VerifyStatus.Rejected -> R.drawable.ic_kyc_notice
        VerifyStatus.UnderReview -> R.drawable.ic_notice
        is VerifyStatus.Exhausted -> R.drawable.ic_verify_exhausted
    }
}

@Composable
fun getTitle(type: VerifyStatus) = stringResource(
    when (type) {
        VerifyStatus.Pending -> R.string.kyc_status_identity_verification_pending
        // Resume shares Pending's title and description, so only the icon and action text tell the
        // two apart.
        VerifyStatus.Resume -> R.string.kyc_status_identity_verification_pending
        VerifyStatus.Rejected -> R.string.kyc_status_verification_failed
        VerifyStatus.UnderReview -> R.string.kyc_status_understanding
        is VerifyStatus.Exhausted -> R.string.kyc_status_attempt_exhausted
    }
)


fun ZKycInfo.toVerificationStep(): VerifyStatus? {
    // The attempt-limit check runs before kycStatus is looked at. For example, PriorityLow with
    // the limit reached still yields Exhausted(maxAttemptCount) rather than null.
    return if (isMaxLimitReached) {
        VerifyStatus.Exhausted(maxAttemptCount)
    } else {
        when (kycStatus) {
            PriorityLevel.PriorityNone -> {
                // With no KYC status yet, needsResubmission decides between resuming an earlier
                // attempt and starting fresh.
                if (needsResubmission()) VerifyStatus.Resume else VerifyStatus.Pending
            }

            PriorityLevel.PriorityHigh -> VerifyStatus.Rejected
            PriorityLevel.PriorityMedium -> VerifyStatus.UnderReview
            // Null tells the caller that no KYC prompt is needed, which makes it show the bank
            // status card instead.
            PriorityLevel.PriorityLow -> null
        }
    }
}
