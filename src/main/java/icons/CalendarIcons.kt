package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import ralrevik.application.R

/** The month header's arrows. */
object CalendarIcons {
    val prevArrowRes: Int get() = R.drawable.ic_calendar_prev
    val nextArrow: ImageVector get() = Icons.Filled.KeyboardArrowRight
}
