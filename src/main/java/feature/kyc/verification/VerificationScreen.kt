/*
 * Shows the KYC verification waiting screen and routes the user once a decision arrives.
 * VerificationScreen collects the view model's state flow and passes each snapshot to
 * VerificationContent, which draws either a retry row or a centred placeholder. Navigation runs in
 * an effect keyed on approveData, so recompositions caused by other state fields never repeat it.
 */
package feature.kyc.verification

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.SkeletonBox
import app.banner.spacerWidth
import app.kyc.module.PriorityLevel
import app.theme2.StyleLocal
import ui.content.ButtonRow
import androidx.compose.material3.Text
import app.ui.util.withDefaultTextStyle
import ui2.Marker as ContentState

@Composable
fun VerificationScreen(
    navigateToDetail: () -> Unit,
    navigateToKyc: () -> Unit,
    viewModel: VerificationViewModel
) {
    // collectAsState recomposes the content on each new emission from uiState.
    val uiState by viewModel.uiState.collectAsState()

    VerificationContent(
        uiState = uiState,
        navigateToDetail = navigateToDetail,
        navigateToKyc = navigateToKyc,
        onRetry = { }
    )
}

/**
 * Holds no state of its own. Everything it shows, and every navigation it triggers, follows from
 * uiState and the callbacks passed in.
 */
@Composable
fun VerificationContent(
    uiState: VerificationUiState,
    navigateToDetail: () -> Unit,
    navigateToKyc: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The effect restarts only when approveData changes. Updates to progressState or errorMessage
    // alone do not re-run navigation, and a null value means no decision yet, so nothing happens.
    LaunchedEffect(uiState.approveData) {

        if (uiState.approveData != null) {
            // PriorityNone and PriorityHigh send the user into the KYC flow, while any other level
            // opens the detail screen. For example, a status of PriorityHigh calls navigateToKyc.
            when (uiState.approveData.status) {
                PriorityLevel.PriorityNone, PriorityLevel.PriorityHigh -> {
                    navigateToKyc()
                }

                else -> {
                    navigateToDetail()
                }
            }
        }

    }



    // The scaffold's padding is applied before the extra 16 dp, so the 16 dp content inset is
    // measured inside the scaffold's insets.
    androidx.compose.material3.Scaffold(
        modifier = modifier,
    ) { paddingValue ->

        Crossfade(
            targetState = uiState.progressState,
            modifier = Modifier.padding(paddingValue).padding(16.dp),
            label = ""
        ) { state ->

            if (state == ContentState.ProcessingIdle) {
                // Only ProcessingIdle, which the view model sets on a failed check, shows the retry
                // row. Every other state, loading included, shows the centred skeleton placeholder
                // with the verification text.
                ButtonRow(text = uiState.errorMessage, onClick = onRetry)
            } else {
                // fillMaxSize gives the inner column the whole area, so Alignment.Center places
                // the placeholder in the middle of the screen.
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.align(Alignment.Center)) {
                        SkeletonBox(Modifier.size(100.dp), 8.dp)
                        spacerWidth(20f)
                        Text(
                            text = stringResource(R.string.verification),
                            style = StyleLocal.localStyle.current.typography.body.withDefaultTextStyle(),
                            color = StyleLocal.localStyle.current.colors.text.primary
                        )

                        spacerWidth(4f)

                        // Only this caption sets TextAlign.Center; the heading above keeps its
                        // style's default alignment.
                        Text(
                            text = stringResource(R.string.get_started_kyc),
                            style = StyleLocal.localStyle.current.typography.caption,
                            color = StyleLocal.localStyle.current.colors.textSecondary.main,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
