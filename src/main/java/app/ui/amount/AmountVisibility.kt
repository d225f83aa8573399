package app.ui.amount

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf

/** Whether a screen shows its amounts; false masks them. */
@Immutable
class AmountVisibility(val visible: Boolean)

/** The amount visibility a screen provides to its content; amounts show unless one is provided. */
val LocalAmountVisibility = compositionLocalOf { AmountVisibility(true) }
