package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeAccessors

/** A small rounded tag: the text, on one line, drawn in its status colour on a faint fill of the same colour. */
@Composable
fun TypedBanner(
    text: String,
    status: StatusColor,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val functional = ThemeAccessors.colors.functional
    val color = Color(
        when (status) {
            StatusColor.Green -> functional.success
            // The error colour meant for text: functional.error is a background shade (near-white on the faint fill).
            StatusColor.Red -> ThemeAccessors.colors.error.text.toArgb().toLong()
            StatusColor.Blue -> functional.info
            StatusColor.Yellow -> functional.warning
            StatusColor.Gray -> functional.labelMuted
        }
    )
    Text(
        text = text,
        color = color,
        fontSize = 10.sp,
        maxLines = 1,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color.copy(alpha = 0.12f))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

