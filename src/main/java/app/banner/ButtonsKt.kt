@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import app.common.ButtonContainer
import app.common.gradientOf
import app.common.thenIf
import app.icons.ButtonIcon
import app.icons.GradientIcon
import app.icon.TintedIcon
import app.palette.ButtonBackgroundColor
import app.palette.OnGradientColor
import app.progress.SpinnerRowModifier
import app.progress.SpinnerTitleModifier
import app.rows.RowTitleModifier
import ui.shimmer.ShimmerState
import app.shimmer.shimmer
import app.theme.AppThemeValues
import app.theme.LocalAppTheme
import app.theme.PrimaryGradient
import app.theme.appColors
import app.theme.appGradients
import app.theme.appShapes
import app.theme.appTypography
import app.theme.isDarkTheme
import app.ui.modal.O1_2

/**
 * Placeholder sized like a button: same medium shape, content padding and text height, with the
 * shimmer drawn over it. Size defaults to Big.
 */
fun ShimmerLabel(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    size: TabSize?,
    shimmerState: ShimmerState
) {
    // The flag slots follow shimmerState (0x6), modifier (0x30) and size (0x180), not the order of
    // the signature. Any new parameter must take the next free slot and defaults bit.
    val comp = composer.startRestartGroup(1992530391)
    // Change flags of each parameter, three bits per parameter
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(shimmerState)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
    }
    val defaultSize = defaults and 4
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(size)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the value-2 bit of each of the three slots. 146 (0x92) needs bit 0
    // clear and every slot at 2 or 6.
    if ((dirty and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            mod = Modifier
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        val themeLocal = LocalAppTheme
        // Passing a null size without its defaults bit set throws at this !!.
        val boxModifier = (F0.h_2.a(mod, (comp.consume(themeLocal) as AppThemeValues).shapes.medium)
                .shimmer((comp.consume(themeLocal) as AppThemeValues).shapes.medium, shimmerState)).padding(contentPadding(btnSize!!))
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(boxModifier)
        if (comp.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        // Empty text sized by the button's text style
        O1_2.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle(btnSize!!, comp), comp, 6, 0, 65534)
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    // The stored block re-invokes this function with changed or 1. Bit 0 set always fails the skip
    // test, so that call always runs the body. It gets the resolved modifier and size but the
    // original defaults, so the defaults resolve to the same values again.
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            ShimmerLabel(changed or 1, defaults, next, mod, btnSize, shimmerState)
        }
    }
}

/**
 * Resolves titleRes to text on each composition and hands everything to PrimaryButton. The
 * defaults are the same: Big, enabled, no icons, not adjusted, not loading.
 */
fun PrimaryButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    loading: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(-6512785)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 8388608 else 4194304)
    }
    val defaultLoading = defaults and 0x100
    if (defaultLoading != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changed(loading)) 67108864 else 33554432)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    var isLoading = loading
    // Skip test over nine slots. 0x2492493 keeps bit 0 plus the value-2 bit of each slot
    // (positions 1, 4, 7 … 25). 38347922 is 0x2492492, so bit 0 must be clear and every slot must
    // hold 2 or 6. A slot holding 4, set when comp.J, comp.z or comp.applier returned true, fails the
    // match and the body runs.
    if ((dirty and 0x2492493) == 38347922 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            mod = Modifier
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        if (defaultLoading != 0) {
            isLoading = false
        }
        // The resource id has become a string, so its flags (0xe) are not forwarded and that slot
        // stays 0. Every other parameter sits at the same position in PrimaryButton, so its slot
        // is copied unchanged. The trailing 0 means no defaults, since every value was resolved
        // above.
        PrimaryButton(
            b1.e_2.a(titleRes, comp), onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, isLoading, comp,
            (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000) or
                (dirty and 0x380000) or (dirty and 0x1c00000) or (dirty and 0xe000000),
            0
        )
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            PrimaryButtonRes(titleRes, onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, isLoading, next, changed or 1, defaults)
        }
    }
}

/**
 * Gradient-filled button with optional leading and trailing icons and an upper-cased title. While
 * loading, a spinner replaces icons and title.
 */
fun PrimaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    loading: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(10435809)
    // Three bits per parameter, in signature order: title 0x6, onClick 0x30, modifier 0x180, size
    // 0xc00, enabled 0x6000, leading 0x30000, trailing 0x180000, adjusted 0xc00000, loading
    // 0x6000000. A defaulted parameter gets 6 in its slot. A slot the caller left at 0 gets 4 or 2
    // from the comparison call.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 8388608 else 4194304)
    }
    val defaultLoading = defaults and 0x100
    if (defaultLoading != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changed(loading)) 67108864 else 33554432)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    var isLoading = loading
    if ((dirty and 0x2492493) == 38347922 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (defaultModifier != 0) {
            mod = companion
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        if (defaultLoading != 0) {
            isLoading = false
        }
        val colors = buttonColors(comp)
        // Only the background gradient changes with isEnabled. Title and icon color stay
        // colors.contentColor in both states.
        val gradient = if (isEnabled) colors.gradient else colors.disabledGradient
        val clipped = F0.h_2.a(mod, appShapes(comp).medium)
        comp.startReplaceableGroup(933505629)
        // onClick occupies bits 4–6, and 32 there is the value-4 pattern, so a new wrapper
        // replaces the cached one. Otherwise the wrapper stored on the first pass, when cached is
        // still the empty sentinel, is reused.
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.updateRememberedValue(cached)
        }
        // Only the lambda stored just above is ever placed here, so this cast holds.
        val clickHandler = cached as () -> Unit
        comp.endReplaceableGroup()
        val clickable = clipped.clickable(enabled = isEnabled, onClick = clickHandler)
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.applier
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val start = H0.d_2.b
        val end = H0.d_2.c
        // The background is applied before the padding, so the gradient also fills the padded
        // area.
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            (androidx.compose.foundation.c_2.a(companion, I0.s0_2(gradient, start, end, 0), null, 6)).padding(contentPadding(btnSize!!)),
            IntrinsicSize.Max
        )
        val centerVertically = C0.b_2.a_2.j
        val rowPolicy = C.j_2.d(8f, comp, 693286680, centerVertically, comp, -1323940314)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        // The spinner is fixed at 28 whatever the size, and replaces icons and title rather than
        // overlaying them.
        if (isLoading) {
            // Spinner replaces icons and title while loading
            comp.startReplaceableGroup(-1969483937)
            val arrangement = Z.b_2.e
            comp.startReplaceableGroup(-1171903975)
            var spinnerBlock: Any? = comp.rememberedValue()
            if (spinnerBlock === empty) {
                // This block depends on no parameter, so it is built once and reused. thenIf
                // applies it only when isAdjusted is true.
                spinnerBlock = SpinnerRowModifier(1)
                comp.updateRememberedValue(spinnerBlock)
            }
            val spinnerModifierBlock = spinnerBlock as (Modifier) -> Modifier
            comp.endReplaceableGroup()
            val spinnerRowModifier = companion.thenIf(isAdjusted, spinnerModifierBlock)
            comp.startReplaceableGroup(693286680)
            val spinnerPolicy = Z.m0_2.a(arrangement, centerVertically, comp)
            comp.startReplaceableGroup(-1323940314)
            val spinnerHash = comp.compoundKeyHash
            val spinnerLocals = comp.currentCompositionLocalMap
            val spinnerContent = V0.u_2.b(spinnerRowModifier)
            if (applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            Updater<ComposeUiNode>(comp).set(spinnerPolicy, setPolicy)
            Updater<ComposeUiNode>(comp).set(spinnerLocals, setLocals)
            if (comp.inserting || comp.rememberedValue() != spinnerHash) {
                F2.t_2.d(spinnerHash, comp, spinnerHash, setHash)
            }
            spinnerContent.invoke(SkippableUpdater(comp), comp, 0)
            comp.startReplaceableGroup(2058660585)
            val spinnerColor = appColors(comp).accent.strong()
            val trackColor = appColors(comp).surface.muted()
            LoadingSpinner(companion.size(28f.dp), 0.0f, spinnerColor, trackColor, comp, 6, 2)
            comp.endReplaceableGroup()
            comp.endNode()
            comp.endReplaceableGroup()
            comp.endReplaceableGroup()
            comp.endReplaceableGroup()
        } else {
            comp.startReplaceableGroup(-1968928107)
            comp.startReplaceableGroup(-1171892302)
            if (leading != null) {
                val iconColor = colors.contentColor
                // Shifting right by 15 and masking with 0xe moves leading's slot (bits 16–18) down
                // to bits 1–3, the first slot of TintedIcon.
                TintedIcon(
                    leading, companion.size((iconSize(btnSize!!)).dp), 0.0f, null, iconColor, comp,
                    ((dirty shr 15) and 0xe) or 0xc00, 4
                )
            }
            comp.endReplaceableGroup()
            // Kotlin's uppercase() is locale-invariant, so the shown title does not depend on the
            // device locale.
            val upperTitle = title.uppercase()
            val style = textStyle(btnSize!!, comp)
            val textColor = colors.contentColor
            comp.startReplaceableGroup(-1171875419)
            var titleBlock: Any? = comp.rememberedValue()
            if (titleBlock === empty) {
                titleBlock = SpinnerTitleModifier(1)
                comp.updateRememberedValue(titleBlock)
            }
            val titleModifierBlock = titleBlock as (Modifier) -> Modifier
            comp.endReplaceableGroup()
            O1_2.b(
                upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), textColor, 0L, null, null, null, 0L, null,
                p1.h_2(3), 0L, 2, false, 1, 0, null, style, comp, 0, 3120, 54776
            )
            if (trailing != null) {
                val iconColor = colors.contentColor
                // Shifting right by 18 moves trailing's slot (bits 19–21) down to TintedIcon's
                // first slot.
                TintedIcon(
                    trailing, companion.size((iconSize(btnSize!!)).dp), 0.0f, null, iconColor, comp,
                    ((dirty shr 18) and 0xe) or 0xc00, 4
                )
            }
            comp.endReplaceableGroup()
        }
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            PrimaryButton(title, onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, isLoading, next, changed or 1, defaults)
        }
    }
}

/**
 * Gradient-filled button with title only; it has no icons and no loading state.
 */
fun PrimaryTextButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(1266404899)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultAdjusted = defaults and 0x20
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 131072 else 65536)
    }
    var isEnabled = enabled
    var isAdjusted = adjusted
    if ((0x12493 and dirty) == 74898 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (defaultModifier != 0) {
            mod = companion
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        isAdjusted = if (defaultAdjusted != 0) false else isAdjusted
        val colors = buttonColors(comp)
        val gradient = if (isEnabled) colors.gradient else colors.disabledGradient
        val clipped = F0.h_2.a(mod, appShapes(comp).medium)
        comp.startReplaceableGroup(730116651)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.updateRememberedValue(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.endReplaceableGroup()
        val clickable = clipped.clickable(enabled = isEnabled, onClick = clickHandler)
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.applier
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val start = H0.d_2.b
        val end = H0.d_2.c
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            (androidx.compose.foundation.c_2.a(companion, I0.s0_2(gradient, start, end, 0), null, 6)).padding(contentPadding(btnSize!!)),
            IntrinsicSize.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val upperTitle = title.uppercase()
        // The style is always buttonMedium; size only sets the padding.
        val style = appTypography(comp).buttonMedium
        val textColor = colors.contentColor
        comp.startReplaceableGroup(1033127051)
        var titleBlock: Any? = comp.rememberedValue()
        if (titleBlock === empty) {
            titleBlock = TitleModifiers(0)
            comp.updateRememberedValue(titleBlock)
        }
        val titleModifierBlock = titleBlock as (Modifier) -> Modifier
        comp.endReplaceableGroup()
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), textColor, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 2, false, 1, 0, null, style, comp, 0, 3120, 54776
        )
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            PrimaryTextButton(title, onClick, mod, btnSize, isEnabled, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Resolves titleRes to text and delegates to SecondaryButton with the same defaults.
 */
fun SecondaryButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(95352147)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            mod = Modifier
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        // Same forwarding as in PrimaryButtonRes: the title slot is left at 0, the other seven
        // slots are copied at equal positions, and no defaults are passed.
        SecondaryButton(
            b1.e_2.a(titleRes, comp), onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, comp,
            (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000) or
                (dirty and 0x380000) or (dirty and 0x1c00000),
            0
        )
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            SecondaryButtonRes(titleRes, onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Outlined button: background color, a gradient border of width 1, and gradient-painted icons and
 * title.
 */
fun SecondaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(2102499765)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (defaultModifier != 0) {
            mod = companion
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        val colors = buttonColors(comp)
        val disabled = colors.disabledGradient
        // When disabled, border, icons and title all use the same disabled gradient.
        val borderColors = if (isEnabled) colors.borderGradient else disabled
        val contentColors = if (isEnabled) colors.contentGradient else disabled
        val bordered = V.k_2.b(
            1f,
            F0.h_2.a(androidx.compose.foundation.c_2.c(mod, colors.backgroundColor), appShapes(comp).medium),
            I0.S_2.a_2.b(borderColors),
            appShapes(comp).medium
        )
        comp.startReplaceableGroup(-1763311125)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.updateRememberedValue(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.endReplaceableGroup()
        val clickable = bordered.clickable(enabled = isEnabled, onClick = clickHandler)
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.applier
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            companion.padding(contentPadding(btnSize!!)),
            IntrinsicSize.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        comp.startReplaceableGroup(2121716051)
        if (leading != null) {
            GradientIcon(
                leading, I0.S_2.a_2.b(contentColors),
                companion.fillMaxHeight().aspectRatio(1.0f),
                null, comp, ((dirty shr 15) and 0xe) or 0xd80, 0
            )
        }
        comp.endReplaceableGroup()
        val upperTitle = title.uppercase()
        // The title is painted with the same brush as the icons, over the size-based text style.
        val style = e1.z_2.a(textStyle(btnSize!!, comp), I0.S_2.a_2.b(contentColors), 0L, 33554430)
        comp.startReplaceableGroup(2121735051)
        var titleBlock: Any? = comp.rememberedValue()
        if (titleBlock === empty) {
            titleBlock = OutlinedTitleModifiers(0)
            comp.updateRememberedValue(titleBlock)
        }
        val titleModifierBlock = titleBlock as (Modifier) -> Modifier
        comp.endReplaceableGroup()
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, 0, 0, 65020
        )
        comp.startReplaceableGroup(2121739759)
        if (trailing != null) {
            GradientIcon(
                trailing, I0.S_2.a_2.b(contentColors),
                companion.fillMaxHeight().aspectRatio(1.0f),
                null, comp, ((dirty shr 18) and 0xe) or 0xd80, 0
            )
        }
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            SecondaryButton(title, onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Outlined button with title only, using the same border and content gradients as SecondaryButton.
 */
fun SecondaryTextButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(1630647595)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultAdjusted = defaults and 0x20
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 131072 else 65536)
    }
    var isEnabled = enabled
    var isAdjusted = adjusted
    if ((0x12493 and dirty) == 74898 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (defaultModifier != 0) {
            mod = companion
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        val colors = buttonColors(comp)
        val disabled = colors.disabledGradient
        val borderColors = if (isEnabled) colors.borderGradient else disabled
        val contentColors = if (isEnabled) colors.contentGradient else disabled
        val bordered = V.k_2.b(
            1f,
            F0.h_2.a(androidx.compose.foundation.c_2.c(mod, colors.backgroundColor), appShapes(comp).medium),
            I0.S_2.a_2.b(borderColors),
            appShapes(comp).medium
        )
        comp.startReplaceableGroup(-1494043491)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.updateRememberedValue(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.endReplaceableGroup()
        val clickable = bordered.clickable(enabled = isEnabled, onClick = clickHandler)
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.applier
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            companion.padding(contentPadding(btnSize!!)),
            IntrinsicSize.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val rowScope = Z.o0_2.a
        val upperTitle = title.uppercase()
        // The style is always buttonMedium, tinted with the content gradient. Size only sets the
        // padding.
        val style = e1.z_2.a(appTypography(comp).buttonMedium, I0.S_2.a_2.b(contentColors), 0L, 33554430)
        comp.startReplaceableGroup(-1234695843)
        var titleBlock: Any? = comp.rememberedValue()
        if (titleBlock === empty) {
            // rowScope is read from a single static field, so building this block once stays
            // valid.
            titleBlock = RowTitleModifier(rowScope, 10)
            comp.updateRememberedValue(titleBlock)
        }
        val titleModifierBlock = titleBlock as (Modifier) -> Modifier
        comp.endReplaceableGroup()
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, 0, 0, 65020
        )
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            SecondaryTextButton(title, onClick, mod, btnSize, isEnabled, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Bordered button drawn through ButtonContainer. It has no enabled parameter.
 */
fun TertiaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(-1859435041)
    // No enabled parameter exists here, so leading uses 0x6000, trailing 0x30000 and adjusted
    // 0x180000. The skip mask 0x92493 covers seven slots.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultLeading = defaults and 0x10
    var leading = leadingIcon
    if (defaultLeading != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 16384 else 8192)
    }
    val defaultTrailing = defaults and 0x20
    var trailing = trailingIcon
    if (defaultTrailing != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 131072 else 65536)
    }
    val defaultAdjusted = defaults and 0x40
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 1048576 else 524288)
    }
    var isAdjusted = adjusted
    if ((dirty and 0x92493) == 599186 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            mod = Modifier
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        // This stays null when trailing was defaulted. After the container call it is copied back
        // into trailing, so the stored re-invocation passes the resolved value.
        var resolvedTrailing: ButtonIcon? = null
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing == 0) {
            resolvedTrailing = trailing
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        val colors = buttonColors(comp)
        val contentColor = colors.contentColor
        // The resolved values are copied into vals so that the content block captures fixed
        // values.
        val boxModifier = mod
        val boxSize = btnSize
        val startIcon = leading
        val adjustedTitle = isAdjusted
        val endIcon = resolvedTrailing
        ButtonContainer(y0.b_2.b(comp, -355208676, { inner: Composer, flags: Int ->
            if ((flags and 3) == 2 && inner.skipping) {
                inner.skipToGroupEnd()
            } else {
                val background = colors.backgroundColor
                val filled = androidx.compose.foundation.c_2.c(boxModifier, background)
                val themeLocal = LocalAppTheme
                val clipped = F0.h_2.a(filled, (inner.consume(themeLocal) as AppThemeValues).shapes.small)
                val shape = (inner.consume(themeLocal) as AppThemeValues).shapes.small
                // The border uses the flat content color at width 1 with the small shape. The
                // primary, secondary and plain buttons clip to the medium shape instead.
                val bordered = V.k_2.a(clipped, 1f, contentColor, shape)
                inner.startReplaceableGroup(1756398052)
                // No dirty slots exist inside this block, so onClick is compared directly to
                // decide whether the cached wrapper is replaced.
                val clickChanged = inner.changed(onClick)
                var cached: Any? = inner.rememberedValue()
                val empty = Composer.Empty
                if (clickChanged || cached === empty) {
                    cached = { onClick() }
                    inner.updateRememberedValue(cached)
                }
                val clickHandler = cached as () -> Unit
                inner.endReplaceableGroup()
                val clickable = bordered.clickable(onClick = clickHandler)
                val iconColor = contentColor
                inner.startReplaceableGroup(733328855)
                val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, inner)
                inner.startReplaceableGroup(-1323940314)
                val boxHash = inner.compoundKeyHash
                val boxLocals = inner.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val boxContent = V0.u_2.b(clickable)
                if (inner.applier !is Applier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                inner.startReusableNode()
                if (inner.inserting) {
                    inner.createNode(factory)
                } else {
                    inner.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(inner).set(boxPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(inner).set(boxLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (inner.inserting || inner.rememberedValue() != boxHash) {
                    F2.c_2.b(boxHash, inner, boxHash, setHash)
                }
                boxContent.invoke(SkippableUpdater(inner), inner, 0)
                inner.startReplaceableGroup(2058660585)
                val companion = Modifier
                val rowModifier = androidx.compose.foundation.layout.c_2.a(
                    companion.padding(contentPadding(boxSize!!)),
                    IntrinsicSize.Max
                )
                val rowPolicy = F2.s_2.e(8f, inner, 693286680, C0.b_2.a_2.j, inner, -1323940314)
                val rowHash = inner.compoundKeyHash
                val rowLocals = inner.currentCompositionLocalMap
                val rowContent = V0.u_2.b(rowModifier)
                if (inner.applier !is Applier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                inner.startReusableNode()
                if (inner.inserting) {
                    inner.createNode(factory)
                } else {
                    inner.useNode()
                }
                Updater<ComposeUiNode>(inner).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(inner).set(rowLocals, setLocals)
                if (inner.inserting || inner.rememberedValue() != rowHash) {
                    F2.c_2.b(rowHash, inner, rowHash, setHash)
                }
                rowContent.invoke(SkippableUpdater(inner), inner, 0)
                inner.startReplaceableGroup(2058660585)
                inner.startReplaceableGroup(2053428423)
                if (startIcon != null) {
                    TintedIcon(
                        startIcon,
                        companion.fillMaxHeight().aspectRatio(1.0f),
                        0.0f, null, iconColor, inner, 3120, 4
                    )
                }
                inner.endReplaceableGroup()
                val upperTitle = title.uppercase()
                // The title color is iconColor laid over the size-based style, so text and icons
                // always match.
                val style = e1.z_2.b(0, 16777214, iconColor, 0L, 0L, 0L, null, textStyle(boxSize!!, inner), null, null, null)
                inner.startReplaceableGroup(2053447524)
                var titleBlock: Any? = inner.rememberedValue()
                if (titleBlock === empty) {
                    titleBlock = TitleModifiers(2)
                    inner.updateRememberedValue(titleBlock)
                }
                val titleModifierBlock = titleBlock as (Modifier) -> Modifier
                inner.endReplaceableGroup()
                val titleModifier = companion.thenIf(adjustedTitle, titleModifierBlock)
                val align = p1.h_2(3)
                O1_2.b(upperTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style, inner, 0, 0, 65020)
                inner.startReplaceableGroup(2053452867)
                if (endIcon != null) {
                    TintedIcon(
                        endIcon,
                        companion.fillMaxHeight().aspectRatio(1.0f),
                        0.0f, null, iconColor, inner, 3120, 4
                    )
                }
                inner.endReplaceableGroup()
                inner.endReplaceableGroup()
                inner.endNode()
                inner.endReplaceableGroup()
                inner.endReplaceableGroup()
                inner.endReplaceableGroup()
                inner.endNode()
                inner.endReplaceableGroup()
                inner.endReplaceableGroup()
            }
            Unit
        }), comp, 6)
        // The re-invocation block below reads trailing, which now holds the resolved icon or null.
        trailing = resolvedTrailing
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            TertiaryButton(title, onClick, mod, btnSize, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Resolves titleRes to text and delegates to PlainButton, inserting a defaulted padding argument.
 */
fun PlainButtonRes(
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(-1958521962)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            mod = Modifier
        }
        if (defaultSize != 0) {
            // Defaults to Medium to match PlainButton's own default.
            btnSize = TabSize.Medium
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        val text = b1.e_2.a(titleRes, comp)
        // The padding parameter sits before size, so later flags move up one slot
        val shifted = dirty shl 3
        // Example of the shift: size flags at 0xc00 become 0x6000, which is PlainButton's size
        // slot. Title flags (0xe) are dropped, and onClick (0x70) and modifier (0x380) keep their
        // places unshifted. The last argument 8 marks padding as defaulted, so PlainButton
        // resolves it to 8f.
        PlainButton(
            text, onClick, mod, 0.0f, btnSize, isEnabled, leading, trailing, isAdjusted, comp,
            (dirty and 0x70) or (dirty and 0x380) or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or
                (shifted and 0x1c00000) or (shifted and 0xe000000),
            8
        )
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            PlainButtonRes(titleRes, onClick, mod, btnSize, isEnabled, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Button with no fill whose title and icons are painted with a gradient. Padding is passed
 * directly instead of derived from size.
 */
fun PlainButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    padding: Float,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val comp = composer.startRestartGroup(-737511892)
    // The slots are as in PrimaryButton but with padding at 0xc00, so size and every later
    // parameter sit one slot higher.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
    }
    val defaultPadding = defaults and 8
    if (defaultPadding != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(padding)) 2048 else 1024)
    }
    val defaultSize = defaults and 0x10
    if (defaultSize != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(size)) 16384 else 8192)
    }
    val defaultEnabled = defaults and 0x20
    if (defaultEnabled != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(enabled)) 131072 else 65536)
    }
    val defaultLeading = defaults and 0x40
    if (defaultLeading != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(leadingIcon)) 1048576 else 524288)
    }
    val defaultTrailing = defaults and 0x80
    if (defaultTrailing != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(trailingIcon)) 8388608 else 4194304)
    }
    val defaultAdjusted = defaults and 0x100
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changed(adjusted)) 67108864 else 33554432)
    }
    var mod = modifier
    var pad = padding
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x2492493) == 38347922 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val companion = Modifier
        if (defaultModifier != 0) {
            mod = companion
        }
        if (defaultPadding != 0) {
            // The default is 8f padding on all sides, in place of the size-based contentPadding.
            // Size here only picks the text style, and icons fill the row height.
            pad = 8f
        }
        if (defaultSize != 0) {
            // Defaults to Medium, while the primary, secondary and tertiary buttons default to
            // Big.
            btnSize = TabSize.Medium
        }
        if (defaultEnabled != 0) {
            isEnabled = true
        }
        if (defaultLeading != 0) {
            leading = null
        }
        if (defaultTrailing != 0) {
            trailing = null
        }
        if (defaultAdjusted != 0) {
            isAdjusted = false
        }
        val colors = buttonColors(comp)
        comp.startReplaceableGroup(-994502037)
        // The enabled gradient comes from appGradients.secondary, not from colors.gradient. Icons
        // and title are both painted with it.
        val gradient = if (isEnabled) appGradients(comp).secondary else colors.disabledGradient
        comp.endReplaceableGroup()
        val clipped = F0.h_2.a(mod, appShapes(comp).medium)
        comp.startReplaceableGroup(-994495896)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.updateRememberedValue(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.endReplaceableGroup()
        val clickable = clipped.clickable(enabled = isEnabled, onClick = clickHandler)
        comp.startReplaceableGroup(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.startReplaceableGroup(-1323940314)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.applier
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            companion.padding(pad.dp),
            IntrinsicSize.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(SkippableUpdater(comp), comp, 0)
        comp.startReplaceableGroup(2058660585)
        comp.startReplaceableGroup(965825874)
        if (leading != null) {
            // In PlainButton, leading occupies bits 19–21, so it is shifted right by 18 to reach
            // GradientIcon's first slot.
            GradientIcon(
                leading, I0.S_2.a_2.a(gradient),
                companion.fillMaxHeight().aspectRatio(1.0f),
                null, comp, ((dirty shr 18) and 0xe) or 0xd80, 0
            )
        }
        comp.endReplaceableGroup()
        val style = e1.z_2.a(textStyle(btnSize!!, comp), I0.S_2.a_2.a(gradient), 0L, 33554430)
        comp.startReplaceableGroup(965843368)
        var titleBlock: Any? = comp.rememberedValue()
        if (titleBlock === empty) {
            titleBlock = TitleModifiers(1)
            comp.updateRememberedValue(titleBlock)
        }
        val titleModifierBlock = titleBlock as (Modifier) -> Modifier
        comp.endReplaceableGroup()
        // The title is shown as given, not upper-cased as in the other buttons. Title is the first
        // argument in both calls, so its slot (dirty and 0xe) is forwarded as is.
        O1_2.b(
            title, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, dirty and 0xe, 0, 65020
        )
        comp.startReplaceableGroup(965848083)
        if (trailing != null) {
            // Trailing occupies bits 22–24 here, one slot later than in the other buttons because
            // padding sits before size.
            GradientIcon(
                trailing, I0.S_2.a_2.a(gradient),
                companion.fillMaxHeight().aspectRatio(1.0f),
                null, comp, ((dirty shr 21) and 0xe) or 0xd80, 0
            )
        }
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
        comp.endNode()
        comp.endReplaceableGroup()
        comp.endReplaceableGroup()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ next: Composer, _: Int ->)
            PlainButton(title, onClick, mod, pad, btnSize, isEnabled, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Both themes share the primary gradient, content color, background and a disabled gradient made
 * from the theme's neutral base. They differ only in the fourth argument. Dark theme gets a
 * two-stop list of the flat content color; light theme reuses the primary gradient.
 */
fun buttonColors(composer: Composer): GradientButtonColors {
    val colors: GradientButtonColors
    if (isDarkTheme(composer)) {
        composer.startReplaceableGroup(-2118958562)
        val gradient = PrimaryGradient
        val content = OnGradientColor
        colors = GradientButtonColors(
            gradient, content, ButtonBackgroundColor, listOf(content, content), gradient,
            gradientOf((composer.consume(LocalAppTheme) as AppThemeValues).colors.neutral.base())
        )
        composer.endReplaceableGroup()
    } else {
        composer.startReplaceableGroup(-2118957409)
        val gradient = PrimaryGradient
        colors = GradientButtonColors(
            gradient, OnGradientColor, ButtonBackgroundColor, gradient, gradient,
            gradientOf((composer.consume(LocalAppTheme) as AppThemeValues).colors.neutral.base())
        )
        composer.endReplaceableGroup()
    }
    return colors
}

/**
 * Big 24, Medium 16, Small 12. The when is exhaustive, so adding a TabSize value fails to build
 * until it is mapped here.
 */
fun iconSize(size: TabSize): Float {
    val dp = when (size) {
        TabSize.Big -> 24
        TabSize.Medium -> 16
        TabSize.Small -> 12
    }
    return dp.toFloat()
}

/**
 * Big gives 16 horizontal and 8 vertical, Medium 12 and 8, Small 8 on every side. The horizontal
 * value goes in the first and third arguments.
 */
fun contentPadding(size: TabSize): Z.g0_2 {
    val padding: Z.g0_2
    when (size) {
        TabSize.Big -> {
            val horizontal = 16f
            val vertical = 8f
            padding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
        }
        TabSize.Medium -> {
            val horizontal = 12f
            val vertical = 8f
            padding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
        }
        TabSize.Small -> {
            val all = 8f
            padding = PaddingValues(all.dp, all.dp, all.dp, all.dp)
        }
    }
    return padding
}

fun textStyle(size: TabSize, composer: Composer): e1.z_2 {
    composer.startReplaceableGroup(-1646010117)
    val style: e1.z_2
    when (size) {
        TabSize.Big -> {
            composer.startReplaceableGroup(1622222419)
            style = (composer.consume(LocalAppTheme) as AppThemeValues).typography.buttonLarge
            composer.endReplaceableGroup()
        }
        TabSize.Medium -> {
            composer.startReplaceableGroup(1622223987)
            style = (composer.consume(LocalAppTheme) as AppThemeValues).typography.buttonMedium
            composer.endReplaceableGroup()
        }
        TabSize.Small -> {
            composer.startReplaceableGroup(1622225523)
            style = (composer.consume(LocalAppTheme) as AppThemeValues).typography.buttonSmall
            composer.endReplaceableGroup()
        }
    }
    composer.endReplaceableGroup()
    return style
}
