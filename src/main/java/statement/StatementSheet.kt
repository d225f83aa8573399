/*
 * Builds a bottom sheet whose body follows a Marker progress value. Loading shows a placeholder.
 * Failure shows a retry row when online and a no-internet view when offline. Done and Success show
 * a result view whose button closes the sheet. StatementBottomSheet wraps ProgressContent in
 * ZBottomSheet and turns that close action into a coroutine that hides the sheet before calling
 * onDone.
 */
package statement

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ActionButton
import app.banner.SheetSurface
import app.banner.ZBottomSheet
import app.error.NoOpAction
import app.theme2.StyleLocal
import ui.content.ButtonRow
import feedback.NoInternetView
import app.ui.util.withDefaultTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ProfileLocal
import ui2.Marker

/**
 * Indicator with a caption below it.
 */
@Composable
fun EmptyStatePlaceholder(modifier: Modifier = Modifier) {
   Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(40.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      SheetSurface(
         Modifier.size(80.dp),
         8.dp,
      )
      Text(
         text = stringResource(R.string.message_history_empty),
         style = withDefaultTextStyle(StyleLocal.current.typography.body),
         color = StyleLocal.current.colors.text.primary
      )
   }
}

/**
 * Body of [StatementBottomSheet]; crossfades between the views for [state].
 */
@Composable
fun ProgressContent(
   state: Marker,
   errorMessage: String,
   onRetry: () -> Unit,
   onClosePressed : () -> Unit,
   modifier: Modifier = Modifier,
) {
   // animateContentSize comes before padding, so the animated bounds include the 16 dp padding
   // while views of different heights swap.
   Column(
      modifier = modifier
         .fillMaxWidth()
         .animateContentSize()
         .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      // Crossfade is keyed on state, so each Marker change fades the old view into the new one;
      // Marker values not matched below render nothing.
      Crossfade(
         targetState = state,
         label = "progress",
         content = { current ->
            when (current) {
            Marker.Failed -> {
               // Connectivity is read only while in the Failed state; when online, the retry row's
               // onClick runs onRetry, and when offline, the no-internet view is shown.
               val online = ProfileLocal.current.isOnline
               if (online) {
                  ButtonRow(
                     text = errorMessage,
                     onClick = onRetry,
                  )
               } else {
                  NoInternetView()
               }
            }
            // Done and Success share one view, and its button runs onClosePressed, so either state
            // lets the user close the sheet.
            Marker.Done, Marker.Success -> {
               ErrorState(
               onAction = onClosePressed,
               modifier = Modifier.padding(top = 20.dp, bottom = 4.dp)
            )

            }
            Marker.Loading -> {
               EmptyStatePlaceholder(
                  modifier = Modifier.padding(vertical = 20.dp),
               )
            }
            else -> {}
            }
         },
      )
   }
}

/**
 * [ZBottomSheet] around [ProgressContent]. Closing hides [sheetState] in [scope], then calls
 * [onDone].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementBottomSheet(
   sheetState: SheetState,
   progress: Marker,
   errorMessage: String,
   onRetry: () -> Unit,
   onDone: () -> Unit,
   modifier: Modifier = Modifier,
   scope: CoroutineScope = rememberCoroutineScope(),
) {
   // The default scope comes from rememberCoroutineScope, so a hide still running is cancelled if
   // this composable leaves composition, and onDone is then skipped.
   ZBottomSheet(
      sheetState = sheetState,
      modifier = modifier,
   ) {
      // The close lambda is remembered on scope, sheetState and onDone, so it keeps its identity
      // across recompositions until one of them changes; each press launches its own coroutine in
      // scope.
      ProgressContent(
         state = progress,

         errorMessage = errorMessage,
         onRetry = onRetry,
         onClosePressed = remember(scope, sheetState, onDone) {
            { scope.launch { SheetDismissEffect(sheetState, onDone) } }
         }
      )
   }
}

/**
 * Resource-driven result view whose button runs [onAction].
 */
@Composable
fun ErrorState(onAction: () -> Unit, modifier: Modifier = Modifier) {
   // ActionButton receives its arguments by position: fixed resource ids resolved at composition,
   // then null, then onAction as the caller's behavior, with NoOpAction in the following slot.
   ActionButton(
      2131231436,
      stringResource(2131953605),
      stringResource(2131951985),
      stringResource(2131953145),
      null,
      onAction,
      NoOpAction,
      modifier,
   )
}
