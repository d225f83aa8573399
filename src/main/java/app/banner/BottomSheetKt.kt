/*
 * Three composables wrap the Material3 ModalBottomSheet with the same pattern. Each keeps a local
 * showSheet flag seeded from visible, and its sheet state refuses the move to Hidden when
 * isDismissible is false. When the caller passes no onDismiss, a built-in handler hides the sheet
 * and clears the flag. The three differ in the drag handle, in the order of hiding and clearing,
 * and in whether a header from showNavigationBar sits above padded content. In
 * ExpansionMode.Forced the sheet's window insets are zeroed where passed, and the content column
 * adds navigation-bar padding instead.
 */
package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import app.theme2.StyleLocal
import app.theme2.sheet
import app.ui.util.applyIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sheet with the default drag handle. Its built-in dismiss waits for the hide animation to finish
 * before removing the sheet, so the exit is seen in full.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isDismissible: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    content: @Composable ColumnScope.() -> Unit
) {
    // The flag is keyed on visible, so only a change in visible resets it. A built-in dismiss
    // flips just this local copy. For example, visible stays true, the user dismisses and the flag
    // becomes false, and the sheet stays closed until the parent passes false and then true again.
    val showSheet = remember(visible) { mutableStateOf(visible) }
    // With enabled true, skipPartiallyExpanded removes the half-open stop, so the sheet has only
    // fully expanded and hidden states.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = enabled) { target ->
        return@rememberModalBottomSheetState when {
            // Returning false vetoes the hide, so a swipe down or a scrim tap leaves the sheet
            // open while isDismissible is false.
            target == SheetValue.Hidden && !isDismissible -> false
            // An accepted hide lets the sheet animate out; onDismissRequest then runs and either
            // clears the flag or hands the dismissal to the caller's onDismiss.
            target == SheetValue.Hidden -> true
            else -> true
        }
    }

    // While the flag is false the ModalBottomSheet is not composed at all, rather than just being
    // hidden.
    if (showSheet.value)  {
        val style = StyleLocal.localStyle.current
        val shape = style.shapes.sheet
        ModalBottomSheet(
            properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, true, isDismissible),
            containerColor = style.colors.surface.primary,
            // Without a caller callback, hide the sheet first and only then drop it from composition
            onDismissRequest = onDismiss ?: fun() {
                // hide() is a suspend function, so it needs the coroutine scope. Clearing the flag
                // only after hide() returns keeps the sheet in composition until it has animated
                // out.
                scope.launch {
                    sheetState.hide()
                    showSheet.value = false
                }
            },
            sheetState = sheetState,
            modifier = modifier,
            tonalElevation = 0.dp,
            shape = shape,
            windowInsets = if (expansionMode == ExpansionMode.Forced) WindowInsets(0, 0, 0, 0) else BottomSheetDefaults.windowInsets,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Forced mode zeroed the sheet's insets above, so this column adds the navigation-bar
            // padding that keeps content clear of the system bar.
            Column(
                modifier = Modifier.applyIf(expansionMode == ExpansionMode.Forced) { navigationBarsPadding() },
                content = content
            )

        }
    }
}

/**
 * Same behavior as ZBottomSheet, but the drag handle slot is an empty lambda, so no handle is
 * drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheetNoBar(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isDismissible: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    content: @Composable ColumnScope.() -> Unit
) {
    val showSheet = remember(visible) { mutableStateOf(visible) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = enabled) { target ->
        return@rememberModalBottomSheetState when {
            target == SheetValue.Hidden && !isDismissible -> false
            else -> true
        }
    }


    if (showSheet.value)  {
        val style = StyleLocal.localStyle.current
        ModalBottomSheet(
            properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, true, isDismissible),
            containerColor = style.colors.surface.primary,
            // Without a caller callback, drop the sheet from composition and then hide it
            onDismissRequest = onDismiss ?: fun() {
                // The flag is cleared before hide() runs, so the sheet leaves composition at the
                // next recomposition instead of waiting for the exit animation to end.
                scope.launch {
                    showSheet.value = false
                    sheetState.hide()
                }
            },
            sheetState = sheetState,
            modifier = modifier,
            tonalElevation = 0.dp,
            shape = style.shapes.sheet,
            windowInsets = if (expansionMode == ExpansionMode.Forced) WindowInsets(0, 0, 0, 0) else BottomSheetDefaults.windowInsets,
            dragHandle = {}
        ) {
            Column(
                modifier = Modifier.applyIf(expansionMode == ExpansionMode.Forced) { navigationBarsPadding() },
                content = content
            )
        }
    }
}

/**
 * Sheet with a header from showNavigationBar above caller content. isExpanded is passed as
 * backEnabled and onAction as the back click. No windowInsets argument is given, so the library's
 * default insets apply even in Forced mode, while the column still adds navigation-bar padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheetWithHeader(
    visible: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    isDismissible: Boolean = true,
    enabled: Boolean = true,
    subtitle: String? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    foreground: Int = 2,
    subForeground: Int = 2,
    isExpanded: Boolean = false,
    onAction: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    val showSheet = remember(visible) { mutableStateOf(visible) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = enabled) { target ->
        return@rememberModalBottomSheetState when {
            target == SheetValue.Hidden && !isDismissible -> false
            else -> true
        }
    }

    if (showSheet.value)  {
        val style = StyleLocal.localStyle.current
        ModalBottomSheet(
            properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, true, isDismissible),
            shape = style.shapes.sheet,
            containerColor = style.colors.surface.primary,
            contentColor = style.colors.text.primary,
            // Without a caller callback, drop the sheet from composition and then hide it
            onDismissRequest = onDismiss ?: fun() {
                // As in ZBottomSheetNoBar, the flag is dropped first, so removal does not wait for
                // hide() to finish.
                scope.launch {
                    showSheet.value = false
                    sheetState.hide()
                }
            },
            sheetState = sheetState,
            modifier = modifier,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(
                modifier = Modifier.applyIf(expansionMode == ExpansionMode.Forced) { navigationBarsPadding() }
            ) {
                // The back click uses a safe call, so with no onAction the button does nothing.
                // foreground and subForeground are passed through unchanged as titleStyle and
                // alignment.
                showNavigationBar(
                    title = title,
                    subtitle = subtitle,
                    titleStyle = foreground,
                    alignment = subForeground,
                    backEnabled = isExpanded,
                    onBackClick = { onAction?.invoke() }
                )
                // Only the caller's content gets the padding, by default 16dp horizontal and 20dp
                // vertical. The header above stays outside it and spans the full width.
                Column(modifier = Modifier.padding(padding), content = content)
            }
        }
    }
}
