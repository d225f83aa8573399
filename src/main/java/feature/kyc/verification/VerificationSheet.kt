/*
 * Shows the auto-approve verification flow in a force-expanded bottom sheet. VerificationSheet
 * collects the view model's uiState and passes it to VerificationContent, which chooses a view
 * from progressState: an error row on failure, a one-time hide-and-navigate on completion, and a
 * progress message otherwise. Hiding goes through the caller's coroutineScope because
 * sheetState.hide() suspends.
 */
package feature.kyc.verification

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.ExpansionMode
import app.banner.ZBottomSheet
import app.kyc.module.PriorityLevel
import ui.content.ButtonRow
import app.selection.showMessageContent
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import ui2.Marker

@Composable
fun VerificationSheet(
  sheetState: SheetState,
  navigateToKyc: () -> Unit,
  navigateToDetail: () -> Unit,
  onError: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: VerificationViewModel = koinViewModel(),
  coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
  // Back presses are handled here while the sheet is visible
  BackHandler(enabled = sheetState.isVisible) {
  }
  // Collecting inside the content lambda recomposes only the content, and collection pauses while
  // the lifecycle is below STARTED.
  ZBottomSheet(
    sheetState = sheetState,
    content = { VerificationContent(
      uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
      onNavigateToDetail = navigateToDetail,
      onNavigateToKyc = navigateToKyc,
      onError = onError,
      onDismiss = { coroutineScope.launch { sheetState.hide() } }
    )},
    modifier = modifier,
    expansionMode = ExpansionMode.Forced
  )
}

@Composable
fun VerificationContent(
  uiState: VerificationUiState,
  onNavigateToDetail: () -> Unit,
  onNavigateToKyc: () -> Unit,
  onError: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Each change of progressState animates between branches, and animateContentSize smooths the
  // change in the sheet's height.
  AnimatedContent(
    targetState = uiState.progressState,
    modifier = modifier.animateContentSize(),
    label = ""
  ) { progressState ->
    when {
      // ProcessingIdle is the marker the view model sets on Failure, and the button hides the
      // sheet before it calls onError.
      progressState == Marker.ProcessingIdle -> {
        // Verification failed: show the error message
        ButtonRow(text = uiState.errorMessage, onClick = { onDismiss(); onError() })
      }
      // The LaunchedEffect keyed on progressState makes the hide and the navigation run once when
      // this branch is entered, not on each recomposition.
      progressState == Marker.ProcessCompleteMarker -> {
        // Verification finished: close the sheet and navigate on
        LaunchedEffect(progressState) {
          // onDismiss only launches the hide, so navigation starts without waiting for the sheet
          // to close.
          onDismiss()
          // As on the full screen, PriorityNone and PriorityHigh go into KYC.
          // A null approveData is not PriorityNone, so it goes to the detail screen.
          if (uiState.approveData?.status == PriorityLevel.PriorityNone || uiState.approveData?.status == PriorityLevel.PriorityHigh) {
            onNavigateToKyc.invoke()
          } else {
            onNavigateToDetail.invoke()
          }
        }
      }

      else -> {
        // Covers both ProcessIdleMarker, the initial state, and Processing, which is set on
        // Loading.
        showMessageContent(
          title = stringResource(2131952778),
          message = stringResource(2131952757),
          isError = false
        )
      }
    }
  }
}
