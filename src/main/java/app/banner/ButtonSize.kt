package app.banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of a labeled button. */
enum class ButtonSize(val height: Dp) {
    Small(32.dp),
    Medium(40.dp),
    Big(48.dp)
}
