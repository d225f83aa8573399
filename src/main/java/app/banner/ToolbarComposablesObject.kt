package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coin.composition.composeValue
import app.icon.Icon

/**
 * The toolbar composables of ToolbarComposables.kt as callers reach them (ToolbarComposables.showX),
 * under the argument names callers pass: navigationIcon/ic for icon, onBack/onBackPress/action/
 * callback for onClick, selected/isFav for enabled (the accent look).
 */
object ToolbarComposables {
    @Composable
    fun showToolbar(
        title: String,
        modifier: Modifier = Modifier,
        actions: @Composable RowScope.() -> Unit = {},
        actionSpacing: Dp = 16.dp,
        onClick: () -> Unit = {},
        content: @Composable ColumnScope.() -> Unit = {},
        icon: Icon? = null,
        navigationIcon: Icon? = icon,
        onBackPress: () -> Unit = onClick
    ) = app.banner.showToolbar(title, modifier, actions, actionSpacing, onBackPress, content, navigationIcon)

    @Composable
    fun showTopAppBar(
        modifier: Modifier = Modifier,
        actionSpacing: Dp = 16.dp,
        actions: @Composable RowScope.() -> Unit = {},
        onClick: () -> Unit = {},
        content: @Composable ColumnScope.() -> Unit = {},
        icon: Icon? = null,
        navigationIcon: Icon? = icon,
        onBack: () -> Unit = onClick,
        title: @Composable RowScope.() -> Unit
    ) = app.banner.showTopAppBar(modifier, actionSpacing, actions, onBack, content, navigationIcon, title)

    @Composable
    fun showIconButton(
        icon: Icon? = null,
        size: Dp = 20.dp,
        onClick: () -> Unit = {},
        modifier: Modifier = Modifier,
        enabled: Boolean = false,
        ic: Icon? = icon,
        action: () -> Unit = onClick,
        callback: () -> Unit = action,
        selected: Boolean = enabled,
        isFav: Boolean = selected,
        showSideSpace: Boolean = false
    ) {
        // showSideSpace keeps a gap after the button.
        app.banner.showIconButton(ic ?: return, size, callback, if (showSideSpace) modifier.padding(end = 8.dp) else modifier, isFav)
    }

    /**
     * showIconButton as post-compiler callers call it (`jalterel/buysell/TradeToolbar`, `FavoriteIconButton`): the
     * size in dp, and each bit of defaults set for a parameter left at its default (1 size, 3 modifier, 4 enabled,
     * 5 content padding).
     */
    fun showIconButton(
        icon: Icon, size: Float, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
        contentPadding: PaddingValues?, composer: Composer, changed: Int, defaults: Int
    ) = composeValue(composer) {
        app.banner.showIconButton(
            icon, if (defaults and 2 != 0) 20.dp else size.dp, onClick, modifier ?: Modifier,
            defaults and 16 == 0 && enabled, contentPadding ?: PaddingValues(4.dp)
        )
    }
}
