/*
 * Reusable Compose pieces for list and search screens: checkbox rows, a search field, a small icon
 * box and an empty-search message. Both checkbox rows animate their title colour between the
 * theme's secondary and primary text colour as the state changes. They draw IconTextMessage in
 * front of the title whenever an image id or subtitle is given. A raw CheckboxRow overload takes
 * an explicit composer plus changed and defaults bit fields, and maps set bits back to the
 * Composable's default values.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ActionButton
import app.banner.showBorderedBar
import app.banner.CheckboxContent
import app.banner.ToggleState
import app.coin.composition.composeValue
import app.icon.AppIcons
import app.icon.Icon
import ui.textfield.InputFieldConfig
import ui.textfield.InputField
import ui.textfield.createDefault
import app.theme2.StyleLocal
import app.ui.util.colorPair
import app.ui.util.buildImageRequest
import coil.compose.AsyncImage

/**
 * Row for a three-state toggle; it never holds state itself, so the caller must store the
 * ToggleState passed to onCheckedChange and recompose with it.
 */
@Composable
fun TriStateCheckboxRow(
    title: String,
    state: ToggleState,
    onCheckedChange: (ToggleState) -> Unit,
    modifier: Modifier = Modifier,
    id: Int? = null,
    subtitle: String? = null,
    boldTitle: Boolean = false,
    spacing: Dp = 12.dp,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp)
) {
    // Only Off counts as dimmed; Indeterminate gets the same primary colour as On.
    val textColor: Color = animateColorAsState(
        targetValue = if (state == ToggleState.Off) StyleLocal.localStyle.current.colors.secondary.text else StyleLocal.localStyle.current.colors.primary.text,
        label = "text_color"
    ).value

    // Tapping anywhere on the row and tapping the checkbox both report the same next state, so
    // each path yields one identical callback.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(StyleLocal.localStyle.current.shapes.small)
            .clickable { onCheckedChange(state.toggleState()) }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The subtitle is not drawn as text; it goes to IconTextMessage as its message, which
        // loads it as a remote image.
        if (subtitle != null || id != null) {
            IconTextMessage(image = id, message = subtitle)
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontWeight = if (boldTitle) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = StyleLocal.localStyle.current.typography.body.copy(
                fontWeight = if (state == ToggleState.Off) FontWeight.Normal else FontWeight.SemiBold
            )
        )
        CheckboxContent(
            state = state,
            onClick = { onCheckedChange(state.toggleState()) }
        )
    }
}

/**
 * Next state after a tap: On and Off swap, and Indeterminate moves to On, so a tap never lands on
 * Indeterminate.
 */
fun ToggleState.toggleState(): ToggleState = when (this) {
    ToggleState.On -> ToggleState.Off
    ToggleState.Off -> ToggleState.On
    // For example, a row showing Indeterminate reports On, and a second tap then reports Off.
    ToggleState.Indeterminate -> ToggleState.On
}

/**
 * Two-state row where the caller owns checked and flips it in onClick; enabled = false turns off
 * the row's click and is also passed to the bar.
 */
@Composable
fun CheckboxRow(
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    id: Int? = null,
    subtitle: String? = null,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp),
    spacing: Dp = 12.dp,
    enabled: Boolean = true,
) {
    // Colour follows checked, so the title animates from secondary to primary text colour when the
    // row becomes checked.
    val textColor: Color = animateColorAsState(
        targetValue = if (!checked) StyleLocal.localStyle.current.colors.secondary.text else StyleLocal.localStyle.current.colors.primary.text,
        label = "text_color"
    ).value

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = enabled) { onClick() }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (subtitle != null || id != null) {
            IconTextMessage(image = id, message = subtitle)
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = StyleLocal.localStyle.current.typography.body.copy(
                fontWeight = if (checked) FontWeight.SemiBold else FontWeight.Normal
            )
        )
        // The bordered bar is visible only while checked and calls the same onClick as the row.
        showBorderedBar(
            visible = checked,
            onClick = { onClick() },
            enabled = enabled
        )
    }
}

/**
 * CheckboxRow in raw form (the spacing as a float of dp), for the restart lambda that passes the
 * composer and flags by hand (TitledClickLambda); a set defaults bit takes that parameter's default.
 */
@JvmName("CheckboxRow")
fun CheckboxRow(
    title: String, checked: Boolean, onClick: () -> Unit, modifier: Modifier?, id: Int?, subtitle: String?,
    contentPadding: PaddingValues?, spacing: Float, enabled: Boolean, composer: Composer, changed: Int, defaults: Int
) = composeValue(composer) {
    // Bit n of defaults stands for the parameter at index n, so modifier is 8 and enabled is 256.
    // For example, defaults = 136 (8 + 128) gives Modifier and 12.dp, and keeps the passed id,
    // subtitle, padding and enabled. A null modifier or contentPadding also falls back to its
    // default even when its bit is clear.
    CheckboxRow(
        title, checked, onClick,
        if (defaults and 8 != 0) Modifier else modifier ?: Modifier,
        if (defaults and 16 != 0) null else id,
        if (defaults and 32 != 0) null else subtitle,
        if (defaults and 64 != 0) PaddingValues(vertical = 4.dp) else contentPadding ?: PaddingValues(vertical = 4.dp),
        if (defaults and 128 != 0) 12.dp else spacing.dp,
        if (defaults and 256 != 0) true else enabled
    )
}

/**
 * Search input built on InputField with a search drawable as its icon; the default focusRequester
 * is remembered, so it survives recomposition.
 */
@Composable
fun SearchTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "Search here",
    focusRequester: FocusRequester = remember { FocusRequester() },
    colors: InputFieldConfig = createDefault(
        Color(StyleLocal.localStyle.current.colors.input.fieldHint),
        colorPair(Color(StyleLocal.localStyle.current.colors.input.fieldText)),
        0.dp
    ),
) {
    // Can be null when no software keyboard controller is present; the safe call below then skips
    // hiding.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Search IME action replaces a newline, and pressing it hides the keyboard and releases
    // focus without calling onValueChange.
    InputField(
        hint = placeholder,
        text = text,
        onValueChange = onValueChange,
        modifier = modifier,
        contentPair = Icon.Drawable(AppIcons.Search) to null,
        config = colors,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
            focusRequester.freeFocus()
        }),
        focusRequester = focusRequester,
    )
}

/**
 * Either argument may be null; if both are null the box stays an empty 20dp space.
 */
@Composable
fun IconTextMessage(
    modifier: Modifier = Modifier,
    image: Int? = null,
    message: String? = null,
) {
    // A remote image (URL) and a local drawable may both be drawn, stacked in the same 20dp box
    Box(modifier = modifier.size(20.dp)) {
        // message is treated as an image source and built into a request with the current Context
        // before AsyncImage loads it.
        if (message != null) {
            AsyncImage(
                model = LocalContext.current.buildImageRequest(message),
                contentDescription = "null",
                modifier = Modifier.fillMaxSize()
            )
        }

        // The local drawable comes second, so it is painted over the remote image where both are
        // present.
        if (image != null) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Empty-result message with the query and the content type formatted into two string resources.
 */
@Composable
fun SearchEmptyState(
    searchText: String,
    title: String,
) {
    // The two nulls and two empty lambdas leave the remaining ActionButton options unset and its
    // callbacks without effect.
    ActionButton(
        R.drawable.icon_search_2,
        stringResource(R.string.s_searchEmptyQuery, searchText),
        stringResource(R.string.s_searchEmptyContentType, title),
        null,
        null,
        {},
        {}
    )
}
