/*
 * Stores the arguments of one ToolbarComposables.showToolbar call in fields and repeats that call
 * when invoked with a Composer, building the composable lambda again on each call. The constructor
 * writes the fields once, and only invoke reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon.Icon

class TitledDialogLambda : Function2<Composer, Int, Unit> {
    @JvmField val title: String
    @JvmField val modifier: Modifier
    /**
     * Held as a plain three-argument function. invoke casts it to a ColumnScope composable, so it
     * must take the scope, the composer and the flags in that order.
     */
    @JvmField val content: (ColumnScope, Composer, Int) -> Unit
    @JvmField val spacing: Float
    /**
     * invoke replaces null with an empty lambda, so showToolbar always gets a click handler.
     */
    @JvmField val onDismiss: (() -> Unit)?
    @JvmField val actions: (RowScope, Composer, Int) -> Unit
    /**
     * Passed to showToolbar as its icon argument.
     */
    @JvmField val style: Icon?
    @JvmField val changedFlags: Int
    @JvmField val defaultFlags: Int

    constructor(
        title: String,
        modifier: Modifier,
        content: (ColumnScope, Composer, Int) -> Unit,
        spacing: Float,
        onDismiss: (() -> Unit)?,
        actions: (RowScope, Composer, Int) -> Unit,
        style: Icon?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.title = title
        this.modifier = modifier
        this.content = content
        this.spacing = spacing
        this.onDismiss = onDismiss
        this.actions = actions
        this.style = style
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The changed argument is not used. The stored changedFlags, with the lowest bit set, go
     * through updateChangedFlags; the stored values go to showToolbar by name.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // spacing is a plain number that is turned into dp here, so 8f becomes 8.dp of action
        // spacing.
        val body: @Composable () -> Unit = {
            ToolbarComposables.showToolbar(
                title,
                modifier,
                actionSpacing = spacing.dp,
                onClick = onDismiss ?: {},
                content = content as @Composable ColumnScope.() -> Unit,
                actions = actions as @Composable RowScope.() -> Unit,
                icon = style
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
    }
}
