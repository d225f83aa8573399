@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icon.Icon

/**
 * Holds every argument of one PrimaryButtonRes call so the call can be repeated later with the same
 * values.
 */
class AlertDialogLambda : Function2<Composer, Int, Unit> {
    @JvmField val labelRes: Int
    @JvmField val onClick: () -> Unit
    @JvmField val modifier: Modifier
    @JvmField val type: TabSize
    @JvmField val elevated: Boolean
    @JvmField val primaryButton: Icon?
    @JvmField val secondaryButton: Icon?
    @JvmField val fullWidth: Boolean
    @JvmField val dismissible: Boolean
    @JvmField val changedFlags: Int
    @JvmField val defaultFlags: Int

    constructor(
        labelRes: Int,
        onClick: () -> Unit,
        modifier: Modifier,
        type: TabSize,
        elevated: Boolean,
        primaryButton: Icon?,
        secondaryButton: Icon?,
        fullWidth: Boolean,
        dismissible: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.labelRes = labelRes
        this.onClick = onClick
        this.modifier = modifier
        this.type = type
        this.elevated = elevated
        this.primaryButton = primaryButton
        this.secondaryButton = secondaryButton
        this.fullWidth = fullWidth
        this.dismissible = dismissible
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The changed argument is not used. The stored changedFlags, with the lowest bit forced on, go
     * through updateChangedFlags; every argument is passed, so defaultFlags is unused. Arguments go by position, so
     * their order must follow PrimaryButtonRes's parameters.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            PrimaryButtonRes(
            labelRes,
            onClick,
            modifier,
            type,
            elevated,
            primaryButton,
            secondaryButton,
            fullWidth,
            dismissible,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
