package designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.Icon

/** The design system's top bar under its own parameter names: the UI kit's ZToolbar. */
@Composable
fun ZToolbar(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    onClickNavigationIcon: () -> Unit = {},
    navigationIconImageVector: Icon? = null,
) = app.banner.ZToolbar(title, modifier, actions, onClickNavigationIcon, navigationIconImageVector)
