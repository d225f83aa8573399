/*
 * Lays out main content with a bottom bar pinned over its bottom edge. The bar's rendered height
 * is measured and fed back to the content as bottom padding, so the two do not overlap. The bar
 * slides in and out with contentVisible, and a spacer below it fills the navigation bar inset with
 * the theme's primary background.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

@Composable
fun ScaffoldWithBottomBar(
    padding: PaddingValues,
    bottomBar: @Composable () -> Unit,
    contentVisible: Boolean = true,
    mainContent: @Composable (PaddingValues) -> Unit,
) {
    // Measured height of the bottom bar, used as bottom padding for the main content
    var previousHeight by remember(bottomBar) { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    
    // Only start, top and end come from padding; the bottom edge is handled by the bar and the
    // measured padding instead.
    Box(modifier = Modifier
        .padding(
            start = padding.calculateStartPadding(LayoutDirection.Ltr),
            top = padding.calculateTopPadding(),
            end = padding.calculateEndPadding(LayoutDirection.Rtl)
        )
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            // On the first frame previousHeight is 0.dp; once the bar reports its size, this
            // recomposes with the real bottom padding.
            mainContent(PaddingValues(bottom = previousHeight))
        }
        
        AnimatedVisibility(
            visible = contentVisible,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier.onSizeChanged {
                    // onSizeChanged reports pixels, so 240 px at density 3.0 becomes 80.dp,
                    // covering the bar plus the spacer below it; this runs only while the column
                    // is composed.
                    previousHeight = with(density) { it.height.toDp() }
                }
            ) {
                bottomBar()
                SystemBarSpacer()
            }
        }
    }
}

/**
 * Spans the full width and takes the navigation bar inset as its height, so the area behind the
 * system navigation bar is painted with the theme's primary background.
 */
@Composable
fun SystemBarSpacer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(StyleLocal.localStyle.current.colors.background.primary)
            .fillMaxWidth()
    ) {
        Spacer(Modifier.navigationBarsPadding())
    }
}
