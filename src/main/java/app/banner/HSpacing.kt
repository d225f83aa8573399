package app.banner

import androidx.compose.runtime.Composable

/** A vertical gap between stacked items (height spacing); the number is read as dp, as in VerticalSpacer. */
@Composable
fun HSpacing(height: Int) = VerticalSpacer(height)
