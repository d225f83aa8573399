package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme2.StyleLocal
import app.theme2.card

object ButtonComposables {
    /** Colour of the soft shadow under every card. */
    private val ShadowColor = Color(338197190)

    /**
     * A card with a soft 16 shadow. An omitted shape comes from the current Style's card shape.
     */
    @Composable
    fun buttonSurface(
        modifier: Modifier = Modifier,
        shape: Shape = StyleLocal.current.shapes.card,
        content: @Composable ColumnScope.() -> Unit
    ) = Card(
        modifier.shadow(16.dp, ambientColor = ShadowColor, spotColor = ShadowColor), shape, buttonColors(), buttonPadding(),
        content = content
    )

    /** The clickable form of buttonSurface; an omitted interactionSource is remembered. */
    @Composable
    fun clickableButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        shape: Shape = StyleLocal.current.shapes.card,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable ColumnScope.() -> Unit
    ) = Card(
        onClick, modifier.shadow(16.dp, ambientColor = ShadowColor, spotColor = ShadowColor), enabled, shape, buttonColors(),
        buttonPadding(), null, interactionSource, content
    )

    /**
     * A buttonSurface with a border of width 1 in color. An omitted colour falls back to the theme's
     * border colour. The shape is always the Style card shape.
     */
    @Composable
    fun coloredButton(
        modifier: Modifier = Modifier,
        color: Color = LocalAppColors.current.border,
        content: @Composable ColumnScope.() -> Unit
    ) = Card(
        modifier.shadow(16.dp, ambientColor = ShadowColor, spotColor = ShadowColor), StyleLocal.current.shapes.card,
        buttonColors(), buttonPadding(), BorderStroke(1.dp, color), content
    )

    /**
     * The disabled container colour is left unspecified, so the card default replaces it.
     * Disabled content is the content colour at 0.38.
     */
    @Composable
    fun buttonColors(): CardColors {
        val colors = StyleLocal.current.colors
        return CardDefaults.cardColors(containerColor = colors.surface.container(), contentColor = colors.text.primary())
    }

    /** The default and disabled elevations are 0; the others are the card defaults. */
    @Composable
    fun buttonPadding(): CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp, disabledElevation = 0.dp)
}
