/*
 * Renders the KYC detail body by crossfading between a shimmer, the content and an error row,
 * keyed on state.progress. On success, PackInfoSection shows a lazy list whose items come from
 * PackSheetActions kind 0, plus an info alert while the attempt limit is exceeded.
 */
package feature.kyc.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.MessageType
import app.banner.showAlert
import app.country.CountryFeatureData
import ui2.formatNumber
import app.home.ShimmerBox
import app.kyc.module.PriorityLevel
import kyc.KycData
import ui.content.ButtonRow
import ui.content.FullScreenLoader
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.Marker as ProgressState

@Composable
fun PackDetailState(
    state: KycDetailUiState,
    onRetry: () -> Unit,
    showLoader: Boolean,
    modifier: Modifier = Modifier,
    shimmer: ShimmerState = rememberShimmerState(),
) {
    // The crossfade runs whenever progress changes; the label only names the transition for
    // tooling.
    Crossfade(
        targetState = state.progress,
        modifier = modifier,
        label = "progress",
    ) { progressState ->
        when (progressState) {
            ProgressState.Loading -> {
                ShimmerBox(shimmerState = shimmer)
            }

            ProgressState.Success -> {
                val kycData = state.data
                val talleVik = state.config
                // A success with data or config still null draws nothing in this slot.
                if (kycData != null && talleVik != null) {
                    PackInfoSection(kycData, talleVik)
                }
            }

            else -> {
                // On an error, the retry row with errorMessage appears unless showLoader is set.
                if (showLoader) {
                    FullScreenLoader()
                } else {
                    ButtonRow(
                        text = state.errorMessage,
                        onClick = onRetry,
                    )
                }
            }
        }
    }
}

@Composable
fun PackInfoSection(
    data: KycData,
    config: CountryFeatureData,
    modifier: Modifier = Modifier,
) {
    // Chooses the caption shown under the status section; any kycState other than the two named
    // levels uses the third string.
    val helperText = when (data.kycState) {
        PriorityLevel.PriorityHigh -> stringResource(2131952752)
        PriorityLevel.PriorityNone -> stringResource(2131951866)
        else -> stringResource(2131951868)
    }

    Column(modifier = modifier) {
        // weight(1f) gives the list the space left over by the alert, keeping the alert below it.
        // The content lambda is remembered, so a new PackSheetActions is built only when data,
        // helper text or config change.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(data, helperText, config) { PackSheetActions(0, data, helperText, config) },
        )
        AnimatedVisibility(
            visible = data.kycLimitExceed,
            modifier = Modifier.padding(16.dp),
        ) {
            // The second string is formatted with maxAttemptCount minus one; for maxAttemptCount
            // 3, formatNumber receives 2.0.
            showAlert(
                stringResource(2131952763),
                stringResource(2131952764, formatNumber((data.maxAttemptCount - 1).toDouble(), 0, false)),
                MessageType.Info,
            )
        }
    }
}
