package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

// Full-width 1dp line shown inside an AnimatedVisibility.
internal val strokeLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(StyleLocal.localStyle.current.colors.outline.variant)
    )
}
