/*
 * Reusable composable lambdas for tabs: a short, rounded accent-colored divider with vertical
 * padding, and two lambdas that emit nothing.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

// Short rounded line, 15% of the available width.
internal val dividerLambda: @Composable () -> Unit = {
    Spacer(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 20.dp)
            .clip(CircleShape)
            .fillMaxWidth(0.15f)
            .height(2.dp)
            .background(StyleLocal.localStyle.current.colors.accent.primary)
    )
}

/**
 * Emits no UI; it stands wherever a composable slot must be filled.
 */
internal val placeholderLambda: @Composable () -> Unit = {}

/**
 * Also emits nothing; it is a separate instance from placeholderLambda.
 */
internal val blankLambda: @Composable () -> Unit = {}
