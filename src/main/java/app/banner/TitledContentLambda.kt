/*
 * Stores the arguments of one ToolbarComposables.showTopAppBar call and, when run with a Composer,
 * draws that top bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon.Icon

/**
 * Slots are held as untyped three-argument functions; title is required, while other nulls fall
 * back inside invoke.
 */
class TitledContentLambda(
    val modifier: Modifier?,
    val elevation: Float,
    val leadingIcon: Function3<Any?, Composer, Int, Unit>?,
    val onClick: (() -> Unit)?,
    val content: Function3<Any?, Composer, Int, Unit>?,
    val icon: Icon?,
    val title: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Null leadingIcon, onClick and content become empty lambdas, a null modifier becomes
        // Modifier, elevation is read as dp, and icon passes through unchanged.
        val body: @Composable () -> Unit = {
            ToolbarComposables.showTopAppBar(
                modifier ?: Modifier, elevation.dp, leadingIcon as (@Composable RowScope.() -> Unit)? ?: {}, onClick ?: {},
                content as (@Composable ColumnScope.() -> Unit)? ?: {}, icon, title = title as @Composable RowScope.() -> Unit
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
