/*
 * Three composables wrap ModalBottomSheet in the app theme's bottom-sheet shape and gradient
 * container color, and they compose nothing while the SheetState is not visible. The caller owns
 * the SheetState and must make it visible, for example with show(), before any sheet appears. Each
 * sheet puts its content in a Column. The three differ in their drag handle, how they handle
 * window insets and whether a header sits above the content. Dismissal calls the caller's
 * onDismiss when one is given, and otherwise hides the state in the supplied scope.
 */
package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.theme2.bottomSheet
import app.ui.util.applyIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the standard Material drag handle and sets tonal elevation to zero, so only containerColor
 * tints the surface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    content: @Composable ColumnScope.() -> Unit
) {
    // Once isVisible turns false, the whole ModalBottomSheet leaves composition, so a state that
    // was never shown renders nothing.
    if (sheetState.isVisible) {
        // The fallback hide lambda below is remembered with scope and sheetState as keys.
        // Recompositions reuse one instance until either key changes.
        val containerColor = StyleLocal.localStyle.current.colors.gradient.color
        // Without a dismiss callback the sheet hides itself
        val onDismissRequest = onDismiss ?: remember<() -> Unit>(scope, sheetState) {
            { scope.launch { sheetState.hide() } }
        }
        val shape = StyleLocal.localStyle.current.shapes.bottomSheet
        // Forced mode handles the insets inside the content instead of the sheet
        val windowInsets = if (expansionMode == ExpansionMode.Forced) {
            // Zero insets stop the sheet from padding for the system bars itself. In this mode the
            // inner Column adds the navigation-bar and IME padding instead.
            WindowInsets(0, 0, 0, 0)
        } else {
            // Any other mode keeps the Material default insets on the sheet, and the Column below
            // adds no padding.
            BottomSheetDefaults.windowInsets
        }

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = 0.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            windowInsets = windowInsets
        ) {
            Column(
                modifier = Modifier
                    .applyIf(expansionMode == ExpansionMode.Forced) {
                        // Navigation-bar padding comes first and IME padding second. Compose inset
                        // modifiers consume what outer ones already applied, so the keyboard inset
                        // does not add the navigation-bar height a second time.
                        navigationBarsPadding().imePadding()
                    }
            ) {
                content()
            }
        }
    }
}


/**
 * Same as ZBottomSheet, but the empty dragHandle slot draws no handle. In Forced mode only IME
 * padding is added, so with zero sheet insets the content gets no navigation-bar inset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheetNoBar(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    content: @Composable ColumnScope.() -> Unit
) {
    if (sheetState.isVisible) {
        val containerColor = StyleLocal.localStyle.current.colors.gradient.color
        // Without a dismiss callback the sheet hides itself
        val onDismissRequest = onDismiss ?: remember<() -> Unit>(sheetState, scope) {
            { scope.launch { sheetState.hide() } }
        }
        val shape = StyleLocal.localStyle.current.shapes.bottomSheet
        // Forced mode handles the insets inside the content instead of the sheet
        val windowInsets = if (expansionMode == ExpansionMode.Forced) {
            WindowInsets(0, 0, 0, 0)
        } else {
            BottomSheetDefaults.windowInsets
        }

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = 0.dp,
            dragHandle = {},
            windowInsets = windowInsets
        ) {
            Column(
                modifier = Modifier
                    .applyIf(expansionMode == ExpansionMode.Forced) {
                        // This is the only inset the Forced mode applies in this variant.
                        imePadding()
                    }
            ) {
                content()
            }
        }
    }
}



/**
 * Puts a showNavigationBar header above padded content. It always uses the default window insets
 * and tonal elevation, so expansionMode only decides the IME padding. It also sets contentColor to
 * the theme's primary text color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZBottomSheetWithHeader(
    sheetState: SheetState,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: (() -> Unit)? = null,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 2,
    enabled: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    expansionMode: ExpansionMode = ExpansionMode.Forced,
    paddingValues: PaddingValues = PaddingValues(16.dp, 20.dp, 16.dp, 20.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    if (sheetState.isVisible) {
        val shape = StyleLocal.localStyle.current.shapes.bottomSheet
        val containerColor = StyleLocal.localStyle.current.colors.gradient.color
        val contentColor = StyleLocal.localStyle.current.colors.text.primary
        // Without a dismiss callback the sheet hides itself
        val onDismissRequest = onDismiss ?: remember<() -> Unit>(scope, sheetState) {
            { scope.launch { sheetState.hide() } }
        }

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(
                modifier = Modifier
                    .applyIf(expansionMode == ExpansionMode.Forced) {
                        imePadding()
                    }
            ) {
                // Wraps the nullable onBackClick so the header always receives a non-null
                // callback. When onBackClick is null, a back click does nothing. The wrapper is
                // remembered with onBackClick as its key.
                val onBack = remember<() -> Unit>(onBackClick) {
                    { onBackClick?.invoke() }
                }
                // backEnabled comes from enabled, which defaults to false.
                showNavigationBar(
                    title = title,
                    backEnabled = enabled,
                    onBackClick = onBack,
                    subtitle = subtitle,
                    titleStyle = titleMaxLines,
                    alignment = subtitleMaxLines
                )
                // Only the caller's content gets paddingValues; the header stays outside it. The
                // default PaddingValues(16.dp, 20.dp, 16.dp, 20.dp) gives 16dp at start and end
                // and 20dp at top and bottom.
                Column(
                    modifier = Modifier.padding(paddingValues)
                ) {
                    content()
                }
            }
        }
    }
}
