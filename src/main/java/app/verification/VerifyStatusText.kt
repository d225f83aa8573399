/*
 * Maps a VerifyStatus to optional text. UnderReview always gets the under-review message, and
 * Rejected gets that same message only when showText is true; every other state yields null.
 */
package app.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun VerifyStatusText(
    status: VerifyStatus,
    showText: Boolean,
): String? = when (status) {
    is VerifyStatus.UnderReview -> stringResource(id = R.string.kyc_status_under_review_message)
    is VerifyStatus.Rejected -> if (showText) {
        stringResource(id = R.string.kyc_status_under_review_message)
    } else {
        null
    }
    is VerifyStatus.Exhausted,
    VerifyStatus.Pending,
    VerifyStatus.Resume, null -> null
}
