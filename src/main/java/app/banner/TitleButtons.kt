package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width labelled button: the secondary (outlined) style when [isSecondary], else the primary one. */
@Composable
fun TitleButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSecondary: Boolean = false,
) {
    if (isSecondary) SecondaryButton(label, onClick, modifier, enabled = isEnabled, fillWidth = true)
    else PrimaryButton(label, onClick, modifier, enabled = isEnabled, fillWidth = true)
}

/** The same button where the row pairs it with a [TitleButton]. */
@Composable
fun TitleIconButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSecondary: Boolean = false,
) = TitleButton(label, onClick, modifier, isEnabled, isSecondary)
