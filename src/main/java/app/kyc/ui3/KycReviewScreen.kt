/*
 * Draws the KYC review page as one LazyColumn. It shows a status section, then a heading and
 * description, then at most two proof cards, one for the auto flow and one for the manual flow. A
 * card appears only when its flow id is non-blank. It is enabled only when the user's KYC type
 * matches it, kycState is PriorityHigh and nothing is in progress. Tapping an enabled card calls
 * onProceed with true for auto or false for manual, plus whether the declaration is still missing.
 */
package app.kyc.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.kyc.module.PriorityLevel
import app.kyc.ui.KycStatusSection
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle
import kyc.KycData
import kyc.KycType

@Composable
fun KycReviewScreen(
    kycData: KycData,
    onProceed: (autoKyc: Boolean, docUpload: Boolean) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // The caller owns listState, so the scroll position stays in the caller's hands; every item is
    // separated and padded by 16dp.
    LazyColumn(
        modifier,
        listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            // The second argument is true while work is in progress or when kycState is
            // PriorityNone.
            KycStatusSection(
                kycData.kycState,
                kycData.inProgress || kycData.kycState is PriorityLevel.PriorityNone,
                kycData.bankState
            )
        }
        item {

            // The style comes from a composition local, so it must be read inside this composable
            // item scope.
            val localStyle = StyleLocal.localStyle.current

            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Order decides the heading: inProgress wins over PriorityHigh, so a PriorityHigh
                // state that is in progress still shows the in-progress text.
                val status = when {
                    kycData.inProgress -> R.string.text_status_in_progress
                    kycData.kycState == PriorityLevel.PriorityHigh -> R.string.helper_desc_complete
                    else -> R.string.text_status_not_started
                }

                // Rejection text appears only when reasons exist and nothing is in progress;
                // reasons ["a", "b"] go into the format string as "a, b".
                val desc = if (kycData.rejectReasons.isNotEmpty() && !kycData.inProgress)
                    stringResource(
                        R.string.helper_desc_rejected,
                        kycData.rejectReasons.joinToString(", ")
                    ) else stringResource(
                    R.string.helper_desc_general
                )

                Text(
                    text = stringResource(status),
                    color = localStyle.colors.textPrimary.toColor(),
                    style = withTitleTextStyle(localStyle.typography.title)
                )

                Text(
                    text = desc,
                    color = localStyle.colors.textSecondary.toColor(),
                    style = localStyle.typography.body
                )
            }
        }

        // A blank or whitespace-only autoFlowId leaves the auto card out of the list entirely.
        if (kycData.autoFlowId.isNotBlank())
            item {
                val auto = kycData.kycType == KycType.Auto
                // Enabled needs all three together: Auto type, PriorityHigh state and no flow in
                // progress.
                val isEnable = auto && kycData.kycState == PriorityLevel.PriorityHigh && !kycData.inProgress
                // Steps are passed only while this card's own flow is in progress; otherwise the
                // card gets an empty list.
                ProofCard(
                    false,
                    stringResource(
                        R.string.text_auto,
                    ),
                    stringResource(R.string.helper_desc_auto_kyc),
                    stringResource(R.string.text_verify_aadhaar),
                    auto,
                    remember(kycData, onProceed) {
                        // Consent is always given here; the second flag says the declaration is still due.
                        { onProceed(true, !kycData.hasDeclaration) }
                    },
                    isEnable,
                    steps = if (auto && kycData.inProgress) kycData.autoKycSteps else emptyList()
                )
            }
        // Mirrors the auto card, but ProofCard's first argument is true.
        if (kycData.manualFlowId.isNotBlank())
            item {
                val manual = kycData.kycType == KycType.Manual
                val isEnable = manual && kycData.kycState == PriorityLevel.PriorityHigh && !kycData.inProgress
                // The remembered click lambda is rebuilt only when kycData or onProceed changes;
                // it passes false as the first flag.
                ProofCard(
                    true,
                    stringResource(R.string.text_manual),
                    kycData.manualKycDesc,
                    stringResource(R.string.text_upload_docs),
                    manual,
                    remember(kycData, onProceed) { { onProceed(false, !kycData.hasDeclaration) } },
                    isEnable,
                    steps = if (manual && kycData.inProgress) kycData.manualKycSteps else emptyList()
                )
            }
    }
}
