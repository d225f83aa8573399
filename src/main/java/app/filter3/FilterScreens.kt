/*
 * Builds the filter screen in Compose: a full-size box with a pack-selection banner in the center
 * and a bordered apply-filter bar along the bottom, plus a separate reset banner. Both banners go
 * through the private ActionButton, which forwards to the banner component with dismissAction
 * placed before modifier. Each banner passes no secondary button and an empty dismiss lambda.
 * Colours, shapes and typography come from small composable accessors, so they can only be read
 * during composition. The palette accent is a raw value that each use wraps in Color().
 */
package app.filter3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import app.R
import app.theme2.StyleLocal
import app.theme2.Typography
import app.banner.ActionButton
import app.theme2.themeColors
import app.theme2.themePalette
import app.theme2.themeShapes
import app.theme2.themeTypography
import app.ui.util.withDefaultTextStyle as regularStyle

/**
 * Shows a banner with a single action that runs onReset, so the banner offers no way to be
 * dismissed or cancelled.
 */
@Composable
fun ResetButton(
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed through unchanged, so the caller decides where and how large
    // the banner is.
    return ActionButton(
        imageRes = R.drawable.green_dollar,
        title = stringResource(R.string.EnergiaL7),
        subtitle = stringResource(R.string.MixCapital_OanB),
        primaryBtnText = stringResource(R.string.BeamConsole7),
        secondaryBtnText = null,
        onPrimaryAction = onReset,
        modifier = modifier,
        dismissAction = {},
    )
}

/**
 * Both children overlap in one Box and align themselves with fresh Modifiers, so the caller's
 * modifier only sizes the Box and never reaches the banner or the bar.
 */
@Composable
fun FilterControls(
    navigateToAllPacks: () -> Unit,
    onApplyFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pack prompt sits in the center, the apply-filter bar at the bottom
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The 16dp padding is applied after center alignment, so it keeps the banner off the Box
        // edges on narrow screens.
        ActionButton(
            imageRes = R.drawable.ic_placeholder_all_packs,
            title = stringResource(R.string.prompt_Select),
            subtitle = stringResource(R.string.gift_contact),
            primaryBtnText = stringResource(R.string.catalog),
            secondaryBtnText = null,
            onPrimaryAction = navigateToAllPacks,
            modifier =
            Modifier.align(Alignment.Center)
                .padding(16.dp),
            dismissAction = {},
        )

        // Drawn after the banner, this bar paints over it wherever the two overlap. Its 32dp
        // vertical padding lifts it off the bottom edge.
        ApplyFilterButton(
            onApplyFilter,
            Modifier.align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 32.dp),
        )
    }
}

/**
 * Modifier order matters here: clip comes before background so the fill follows the large shape,
 * the border uses that same shape, and padding comes last so the content sits inside the border.
 * Only the uppercase label below is clickable, not the whole row.
 */
@Composable
fun ApplyFilterButton(
    onApplyFilter: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier =
    modifier.fillMaxWidth()
        .clip(themeShapes().large)
        .background(themeColors().surface.primary)
        .border(1.dp, Color(themePalette().accent), themeShapes().large)
        .padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(20.dp),
) {
    // The image is decorative: a null contentDescription makes accessibility services skip it.
    Image(
        painter = painterResource(id = R.drawable.green_dollar),
        contentDescription = null,
        modifier = Modifier.size(50.dp),
    )
    Column (verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = stringResource(R.string.affiliate_textetta),
            color = themeColors().text.primary,
            style = regularStyle(themeTypography().body),
        )
        // uppercase() follows the default locale. Because clip comes after clickable, the small
        // shape does not bound the click indication.
        Text(
            text = stringResource(R.string.applyCoupon).uppercase(),
            style =
            themeTypography().button.copy(
                color = Color(themePalette().accent),
            ),
            modifier =
            Modifier.clickable { onApplyFilter() }
                .clip(themeShapes().small),
        )
    }
}

// The banner, theme accessors and text style as this file names them, over the built ones.

/** The banner's primary button text is its hint, the secondary's its contentDescription. */
@Composable
private fun ActionButton(
    imageRes: Int,
    title: String?,
    subtitle: String?,
    primaryBtnText: String?,
    secondaryBtnText: String?,
    onPrimaryAction: () -> Unit,
    modifier: Modifier = Modifier,
    dismissAction: () -> Unit,
) = app.banner.ActionButton(imageRes, title, subtitle, primaryBtnText, secondaryBtnText, onPrimaryAction, dismissAction, modifier)

/**
 * Each of these three accessors returns the imported theme value unchanged.
 */
@Composable
private fun themeColors() = themeColors

@Composable
private fun themeShapes() = themeShapes

@Composable
private fun themeTypography() = themeTypography

/** The palette as colour values (Long), which the callers wrap in Color(). */
@Composable
private fun themePalette() = StyleLocal.current.colors.functional

/** The button text style: the label style, as the built FilterApplyButton's action style. */
private val Typography.button: TextStyle get() = action
