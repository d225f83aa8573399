package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.theme2.StyleLocal

/** A placeholder block with rounded corners, filled with the theme's placeholder colour. */
@Composable
fun SkeletonBox(modifier: Modifier, cornerRadius: Dp) {
    Box(
        modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(StyleLocal.localStyle.current.colors.placeholder)
    )
}
