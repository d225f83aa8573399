/*
 * Shows a message in a bottom sheet built on ZBottomSheet. showToggleSheet turns a Boolean into a
 * remembered sheet state and passes it to showMessageSheet, which always uses ExpansionMode.Forced
 * and puts FeatureSheetContent inside. FeatureSheetContent and showMessageContent both lay out
 * centred text in columns, with colours and typography taken from StyleLocal's current style.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.ExpansionMode
import app.banner.SheetSurface
import app.banner.ZBottomSheet
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle

/**
 * The caller owns sheetState and decides when it shows. onDismiss is passed straight to
 * ZBottomSheet, including when it is null.
 */
@Composable
fun showMessageSheet(
    sheetState: SheetState,
    message: String,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) =
  ZBottomSheet(
      sheetState = sheetState,
      modifier = modifier,
      onDismiss = onDismiss,
      expansionMode = ExpansionMode.Forced,
  ) {
    FeatureSheetContent(message = message)
  }

/**
 * The default message is looked up with stringResource during composition, so it follows the
 * current configuration.
 */
@Composable
fun showToggleSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    message: String = stringResource(2131951899),
) {
  // With skipPartiallyExpanded set, show() opens the sheet fully, without a half-open step.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  // Keeps the sheet's shown state in step with [visible].
  LaunchedEffect(visible) {
    // show and hide suspend, so they run in the effect's coroutine. A new value of visible cancels
    // that coroutine and starts a new one, which cuts off any animation still running.
    if (visible) sheetState.show() else sheetState.hide()
  }

  // The sheet is composed whether or not visible is true. Only sheetState decides what appears.
  showMessageSheet(
      sheetState = sheetState,
      modifier = modifier,
      message = message,
      onDismiss = onDismiss,
  )
}

@Composable
fun FeatureSheetContent(
    message: String,
    modifier: Modifier = Modifier,
    hideHint: Boolean = true,
    secondaryMessage: String? = null,
) {
  val style = StyleLocal.localStyle.current

  Column(
      modifier =
          modifier
              .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp)
              .fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(20.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The surface is a fixed 112dp square above the text.
    SheetSurface(modifier = Modifier.size(112.dp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
          text = message,
          color = style.colors.primary.value,
          style = style.typography.body.withDefaultTextStyle(),
          textAlign = TextAlign.Center,
      )

      // When secondaryMessage is null, neither the caption nor its 4dp spacing is added.
      secondaryMessage?.let { caption ->
        Text(
            text = caption,
            color = style.colors.secondary.value,
            style = style.typography.caption,
            textAlign = TextAlign.Center,
        )
      }

      // Because hideHint defaults to true, callers must pass false to show the hint. Its 16dp top
      // padding plus the column's 4dp spacing leaves a 20dp gap.
      if (!hideHint) {
        Text(
            text = stringResource(2131952132),
            modifier = Modifier.padding(top = 16.dp),
            color = style.colors.secondary.value,
            style = style.typography.caption,
            textAlign = TextAlign.Center,
        )
      }
    }
  }
}

/**
 * A centred title with an optional message below it. isError shows the title in the error colour.
 */
@Composable
fun showMessageContent(
    title: String,
    message: String? = null,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
) {
  val style = StyleLocal.localStyle.current
  // The caller's modifier comes first, so anything it sets sits outside the 24dp by 32dp padding.
  Column(
      modifier = modifier.padding(horizontal = 24.dp, vertical = 32.dp).fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
        text = title,
        color = if (isError) Color(style.colors.functional.error) else style.colors.primary.value,
        style = style.typography.body.withDefaultTextStyle(),
        textAlign = TextAlign.Center,
    )
    message?.let {
      Text(
          text = it,
          color = style.colors.secondary.value,
          style = style.typography.caption,
          textAlign = TextAlign.Center,
      )
    }
  }
}
