package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * LabeledButton with its label given as a string resource; isPrimary false gives the outlined form.
 */
@Composable
fun ResourceButton(
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    isPrimary: Boolean = true
) = LabeledButton(stringResource(textRes), onClick, modifier, enabled, fullWidth = fullWidth, isPrimary = isPrimary)
