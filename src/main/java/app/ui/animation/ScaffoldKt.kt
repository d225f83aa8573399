/*
 * Wraps the Material 3 scaffold so its snack bar slot is driven by a ScaffoldState. The state's
 * isSnackBarVisible flag shows or hides SnackBarContent with a combined slide, scale and fade, and
 * each change of that flag to true triggers a long-press haptic. rememberScaffoldState builds one
 * state per composition, bound to that composition's coroutine scope. The remaining parameters
 * pass straight through to the Material scaffold.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.Scaffold as MaterialScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.theme2.StyleLocal

/**
 * safeContentColor defaults to contentColorFor the chosen background, so overriding
 * backgroundColor also changes the default content color.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    backgroundColor: Color = StyleLocal.localStyle.current.colors.surface.elevated,
    safeContentColor: Color = contentColorFor(backgroundColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Read here because composition locals cannot be read inside the LaunchedEffect coroutine
    // below.
    val hapticFeedback = LocalHapticFeedback.current
    // Vibrate whenever the snack bar becomes visible
    LaunchedEffect(state.isSnackBarVisible.value) {
        // The effect restarts on every change of the flag, including to false; this check keeps
        // hiding silent.
        if (state.isSnackBarVisible.value) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    MaterialScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = {
            AnimatedVisibility(
                visible = state.isSnackBarVisible.value,
                enter = slideInVertically(initialOffsetY = { it }) + scaleIn() + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + scaleOut() + fadeOut(),
            ) {
                // The slide offsets equal the snack bar's own height, so it enters from just below
                // its resting place and leaves the same way.
                SnackBarContent(state)
            }
        },
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = backgroundColor,
        contentColor = safeContentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

@Composable
fun rememberScaffoldState(): ScaffoldState {
    // This scope is cancelled when the calling composable leaves composition, ending any coroutine
    // launched in it.
    val coroutineScope = rememberCoroutineScope()
    // Without keys, the same ScaffoldState survives every recomposition of the caller.
    return remember { ScaffoldState(coroutineScope) }
}
