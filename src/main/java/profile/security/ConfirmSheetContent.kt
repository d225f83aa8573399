/*
 * Builds the body of a transfer result sheet as a composable function over ColumnScope, showing
 * one ActionButton whose icon and texts follow the success flag.
 */
package profile.security

import ralrevik.application.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.ActionButton

/**
 * As a (ColumnScope) -> Unit, an instance can be called directly on a column-scoped sheet body,
 * which is how DoneSheet uses it.
 */
class ConfirmSheetContent(private val success: Boolean, private val onAction: () -> Unit) :
    @Composable
    (ColumnScope) -> Unit {
  @Composable
  override fun invoke(p1: ColumnScope) {
    // No hint is shown, and the primary click does nothing, so only the secondary click reaches
    // onAction.
    ActionButton(
        if (success) R.drawable.check_selected_green else R.drawable.ic_not_verified,
        title = stringResource(id = if (success) R.string.transfer_done else R.string.transfer_failed),
        subtitle =
            stringResource(
                id = if (success) R.string.transfer_is_done else R.string.transfer_is_not_done
            ),
        hint = null,
        contentDescription = stringResource(id = R.string.close),
        primaryClick = {},
        secondaryClick = onAction,
    )
  }
}
