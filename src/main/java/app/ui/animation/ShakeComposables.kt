/*
 * Three layout wrappers draw the caller's content and then a panel that fades in and out as a
 * boolean flag changes. Each panel's content comes from a fixed slot on AnimatedPanels, so callers
 * choose only whether it shows. The Box variants lay the panel over the content, and the Column
 * variant lays it after the content. The pair variant keeps two flags apart so that two panels can
 * be toggled on their own.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ShakeAnimatedBox(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        content()
        // The panel is emitted after the content, so it draws above it, pinned to the top center;
        // when visible turns false it fades out before leaving composition.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedPanels.itemSlotA,
        )
    }
}

@Composable
fun ShakeAnimatedLayout(
    visible: Boolean,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        content()
        // In a Column the panel sits below the content and takes space only while shown or fading.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedPanels.itemSlotB,
        )
    }
}

@Composable
fun ShakeAnimatedPair(
    visible: Boolean,
    visibleTwo: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        content()
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedPanels.itemSlotC,
        )

        // This flag is separate from the first, so top and bottom panels may both show at once
        // over the content.
        AnimatedVisibility(
            visible = visibleTwo,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedPanels.itemSlotD,
        )
    }
}
