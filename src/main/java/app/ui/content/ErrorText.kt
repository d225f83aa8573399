package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.content.ButtonRow

/** A list's load error: its message over a "try again" button that calls onRetry. */
@Composable
fun ErrorText(
    message: String,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) = ButtonRow(modifier = modifier, text = message, onClick = onRetry)
