/*
 * Builds the search screen: a header with the search bar and a progress indicator, above a result
 * list whose shadow lifts once the list is scrolled. The query lives in SearchScreenState. The bar
 * writes it on each keystroke and clears it on clear, and the list's not-found reset also empties
 * it. Each result's expansion sits in its own MutableState, handed to the rows by index. SearchBar
 * wraps the text field with a Search IME action that hides the keyboard.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.banner.VerticalSpacer
import app.referral.ResultItem
import app.theme2.StyleLocal
import app.ui.amount.ExpansionState
import app.ui.animation.LiftUpShadow
import app.ui.util.ContentWithBackground
import app.ui.util.colorPair
import app.icon.Icon
import ui.textfield.InputFieldConfig
import ui.textfield.R
import ui.textfield.createDefault

object SearchScreens {
    /**
     * Shows list exactly as given. Nothing here filters it by the query.
     */
    @Composable
    fun ResultsList(
        list: List<ResultItem>,
        screenState: SearchScreenState,
        modifier: Modifier = Modifier,
        lazyListState: LazyListState = rememberLazyListState(),
    ) {
        // One expansion state per item, all collapsed at first
        val itemStates = list.map { mutableStateOf(ExpansionState.Collapsed) }
        // The list lifts up its shadow once it is scrolled away from the top
        val isListScrolled by remember {
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scroll pixel. For example, index 0 with offset 0 gives false, and offset 5 gives
            // true.
            derivedStateOf {
                lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
            }
        }
        // Captured for onSearch. It can be null, hence the safe call below.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Used by onClear to drop focus once the query is emptied.
        val focusManager = LocalFocusManager.current

        ContentWithBackground {
            Column(modifier.fillMaxWidth()) {
                // The header paints its own background and takes zIndex 10, so it draws above the
                // list and its lifted shadow.
                Column(
                    modifier = Modifier
                        .background(StyleLocal.current.colors.background.primary)
                        .padding(top = 16.dp)
                        .zIndex(10f),
                ) {
                    // onValueChange is remembered per screenState, so the same lambda survives
                    // recompositions. onClear and onSearch are rebuilt each time.
                    SearchBar(
                        value = screenState.query.value,
                        onValueChange = remember(screenState) {
                            { newValue: String -> screenState.query.value = newValue }
                        },
                        onClear = {
                            screenState.query.value = ""
                            focusManager.clearFocus()
                        },
                        onSearch = { keyboardController?.hide() },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                    )

                    VerticalSpacer(16.dp)

                    // Progress is passed as the fixed value 1, so this indicator never reflects
                    // search activity.
                    app.ui.modal.ProgressIndicatorHelper.Indicator(
                        progress = 1,
                        brush = StyleLocal.current.colors.gradient.brush(),
                    )
                }

                // isListScrolled drives the shadow, so it appears only after the list leaves its
                // top position.
                LiftUpShadow(isListScrolled, Modifier) {
                    // Constructed and invoked at once, sharing the same lazyListState that the
                    // scroll check reads.
                    ListShadowContent(
                        lazyListState = lazyListState,
                        items = list,
                        screenState = screenState,
                        itemStates = itemStates
                    )()
                }
            }
        }
    }

    /**
     * Default colours come from the current style. The default focusRequester is remembered, so it
     * is not recreated on recomposition.
     */
    @Composable
    fun SearchBar(
        value: String,
        onValueChange: (String) -> Unit,
        onClear: () -> Unit,
        onSearch: () -> Unit,
        modifier: Modifier = Modifier,
        placeholder: String = "Search here",
        focusRequester: FocusRequester = remember { FocusRequester() },
        colors: InputFieldConfig =
            createDefault(
                StyleLocal.current.colors.surface.variant,
                colorPair(StyleLocal.current.colors.secondary.main)
            ),
    ) {
        // A text keyboard whose action key is Search, which triggers keyboardActions.onSearch
        // rather than onDone.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        )
        // Ignores the KeyboardActionScope receiver and just calls onSearch.
        val keyboardActions = KeyboardActions(onSearch = { onSearch() })
        // onDone frees the focus requester first, then calls onClear. In ResultsList, onClear
        // empties the query and clears focus.
        ui.textfield.InputField(
            text = value,
            onValueChange = onValueChange,
            hint = placeholder,
            modifier = modifier,
            contentPair = Pair(Icon.Drawable(R.drawable.ic_search), null),
            onDone = {
                focusRequester.freeFocus()
                onClear()
            },
            config = colors,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester
        )
    }
}
