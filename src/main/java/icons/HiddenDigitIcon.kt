package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark drawn in place of each digit of a hidden amount: a filled star, read as an asterisk. */
val hiddenDigitIcon: ImageVector get() = Icons.Filled.Star
