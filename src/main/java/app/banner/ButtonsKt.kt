package app.banner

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
import q0.S0_2
import q0.v1_2

/**
 * Placeholder sized like a button: same medium shape, content padding and text height, with the
 * shimmer drawn over it. Size defaults to Big.
 */
fun ShimmerLabel(
    changed: Int,
    defaults: Int,
    composer: q0.l_2,
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    shimmerState: ShimmerState
) {
    // The flag slots follow shimmerState (0x6), modifier (0x30) and size (0x180), not the order of
    // the signature. Any new parameter must take the next free slot and defaults bit.
    val comp = composer.i(1992530391)
    // Change flags of each parameter, three bits per parameter
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(shimmerState)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultModifier = defaults and 2
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 32 else 16)
    }
    val defaultSize = defaults and 4
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(size)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the value-2 bit of each of the three slots. 146 (0x92) needs bit 0
    // clear and every slot at 2 or 6.
    if ((dirty and 0x93) == 146 && comp.j()) {
        comp.E()
    } else {
        if (defaultModifier != 0) {
            mod = androidx.compose.ui.e_2.a_2.b
        }
        if (defaultSize != 0) {
            btnSize = TabSize.Big
        }
        val themeLocal = LocalAppTheme
        // Passing a null size without its defaults bit set throws at this !!.
        val boxModifier = androidx.compose.foundation.layout.e_2.e(
            F0.h_2.a(mod, (comp.k(themeLocal) as AppThemeValues).shapes.medium)
                .shimmer((comp.k(themeLocal) as AppThemeValues).shapes.medium, shimmerState),
            contentPadding(btnSize!!)
        )
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(boxModifier)
        if (comp.a !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, boxPolicy, X0.e_2.a_2.f_4)
        v1_2.a(comp, boxLocals, X0.e_2.a_2.e_4)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        // Empty text sized by the button's text style
        O1_2.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle(btnSize!!, comp), comp, 6, 0, 65534)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    // The stored block re-invokes this function with changed or 1. Bit 0 set always fails the skip
    // test, so that call always runs the body. It gets the resolved modifier and size but the
    // original defaults, so the defaults resolve to the same values again.
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    loading: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(-6512785)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.c(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 8388608 else 4194304)
    }
    val defaultLoading = defaults and 0x100
    if (defaultLoading != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.a(loading)) 67108864 else 33554432)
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
    // hold 2 or 6. A slot holding 4, set when comp.J, comp.z or comp.a returned true, fails the
    // match and the body runs.
    if ((dirty and 0x2492493) == 38347922 && comp.j()) {
        comp.E()
    } else {
        if (defaultModifier != 0) {
            mod = androidx.compose.ui.e_2.a_2.b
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
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    loading: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(10435809)
    // Three bits per parameter, in signature order: title 0x6, onClick 0x30, modifier 0x180, size
    // 0xc00, enabled 0x6000, leading 0x30000, trailing 0x180000, adjusted 0xc00000, loading
    // 0x6000000. A defaulted parameter gets 6 in its slot. A slot the caller left at 0 gets 4 or 2
    // from the comparison call.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 8388608 else 4194304)
    }
    val defaultLoading = defaults and 0x100
    if (defaultLoading != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.a(loading)) 67108864 else 33554432)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    var isLoading = loading
    if ((dirty and 0x2492493) == 38347922 && comp.j()) {
        comp.E()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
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
        comp.w(933505629)
        // onClick occupies bits 4–6, and 32 there is the value-4 pattern, so a new wrapper
        // replaces the cached one. Otherwise the wrapper stored on the first pass, when cached is
        // still the empty sentinel, is reused.
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.x()
        val empty = q0.l_2.a_2.a
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.q(cached)
        }
        // Only the lambda stored just above is ever placed here, so this cast holds.
        val clickHandler = cached as () -> Unit
        comp.U(false)
        val clickable = androidx.compose.foundation.e_2.c(clipped, isEnabled, clickHandler, 6)
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.a
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        val setPolicy = X0.e_2.a_2.f_4
        v1_2.a(comp, boxPolicy, setPolicy)
        val setLocals = X0.e_2.a_2.e_4
        v1_2.a(comp, boxLocals, setLocals)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val start = H0.d_2.b
        val end = H0.d_2.c
        // The background is applied before the padding, so the gradient also fills the padded
        // area.
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.c_2.a(companion, I0.s0_2(gradient, start, end, 0), null, 6),
                contentPadding(btnSize!!)
            ),
            Z.U_2.Max
        )
        val centerVertically = C0.b_2.a_2.j
        val rowPolicy = C.j_2.d(8f, comp, 693286680, centerVertically, comp, -1323940314)
        val rowHash = comp.P
        val rowLocals = comp.P()
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, rowPolicy, setPolicy)
        v1_2.a(comp, rowLocals, setLocals)
        if (comp.O || comp.x() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        // The spinner is fixed at 28 whatever the size, and replaces icons and title rather than
        // overlaying them.
        if (isLoading) {
            // Spinner replaces icons and title while loading
            comp.w(-1969483937)
            val arrangement = Z.b_2.e
            comp.w(-1171903975)
            var spinnerBlock: Any? = comp.x()
            if (spinnerBlock === empty) {
                // This block depends on no parameter, so it is built once and reused. thenIf
                // applies it only when isAdjusted is true.
                spinnerBlock = SpinnerRowModifier(1)
                comp.q(spinnerBlock)
            }
            val spinnerModifierBlock = spinnerBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
            comp.U(false)
            val spinnerRowModifier = companion.thenIf(isAdjusted, spinnerModifierBlock)
            comp.w(693286680)
            val spinnerPolicy = Z.m0_2.a(arrangement, centerVertically, comp)
            comp.w(-1323940314)
            val spinnerHash = comp.P
            val spinnerLocals = comp.P()
            val spinnerContent = V0.u_2.b(spinnerRowModifier)
            if (applier !is q0.e_2) {
                q0.i_2.b()
                throw NullPointerException()
            }
            comp.C()
            if (comp.O) {
                comp.D(factory)
            } else {
                comp.p()
            }
            v1_2.a(comp, spinnerPolicy, setPolicy)
            v1_2.a(comp, spinnerLocals, setLocals)
            if (comp.O || comp.x() != spinnerHash) {
                F2.t_2.d(spinnerHash, comp, spinnerHash, setHash)
            }
            spinnerContent.invoke(S0_2(comp), comp, 0)
            comp.w(2058660585)
            val spinnerColor = appColors(comp).accent.strong()
            val trackColor = appColors(comp).surface.muted()
            LoadingSpinner(androidx.compose.foundation.layout.f_2.m(28f, companion), 0.0f, spinnerColor, trackColor, comp, 6, 2)
            comp.U(false)
            comp.U(true)
            comp.U(false)
            comp.U(false)
            comp.U(false)
        } else {
            comp.w(-1968928107)
            comp.w(-1171892302)
            if (leading != null) {
                val iconColor = colors.contentColor
                // Shifting right by 15 and masking with 0xe moves leading's slot (bits 16–18) down
                // to bits 1–3, the first slot of TintedIcon.
                TintedIcon(
                    leading, androidx.compose.foundation.layout.f_2.m(iconSize(btnSize!!), companion), 0.0f, null, iconColor, comp,
                    ((dirty shr 15) and 0xe) or 0xc00, 4
                )
            }
            comp.U(false)
            // Kotlin's uppercase() is locale-invariant, so the shown title does not depend on the
            // device locale.
            val upperTitle = title.uppercase()
            val style = textStyle(btnSize!!, comp)
            val textColor = colors.contentColor
            comp.w(-1171875419)
            var titleBlock: Any? = comp.x()
            if (titleBlock === empty) {
                titleBlock = SpinnerTitleModifier(1)
                comp.q(titleBlock)
            }
            val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
            comp.U(false)
            O1_2.b(
                upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), textColor, 0L, null, null, null, 0L, null,
                p1.h_2(3), 0L, 2, false, 1, 0, null, style, comp, 0, 3120, 54776
            )
            if (trailing != null) {
                val iconColor = colors.contentColor
                // Shifting right by 18 moves trailing's slot (bits 19–21) down to TintedIcon's
                // first slot.
                TintedIcon(
                    trailing, androidx.compose.foundation.layout.f_2.m(iconSize(btnSize!!), companion), 0.0f, null, iconColor, comp,
                    ((dirty shr 18) and 0xe) or 0xc00, 4
                )
            }
            comp.U(false)
        }
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(1266404899)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultAdjusted = defaults and 0x20
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 131072 else 65536)
    }
    var isEnabled = enabled
    var isAdjusted = adjusted
    if ((0x12493 and dirty) == 74898 && comp.j()) {
        comp.E()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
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
        comp.w(730116651)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.x()
        val empty = q0.l_2.a_2.a
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.q(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.U(false)
        val clickable = androidx.compose.foundation.e_2.c(clipped, isEnabled, clickHandler, 6)
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.a
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        val setPolicy = X0.e_2.a_2.f_4
        v1_2.a(comp, boxPolicy, setPolicy)
        val setLocals = X0.e_2.a_2.e_4
        v1_2.a(comp, boxLocals, setLocals)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val start = H0.d_2.b
        val end = H0.d_2.c
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.c_2.a(companion, I0.s0_2(gradient, start, end, 0), null, 6),
                contentPadding(btnSize!!)
            ),
            Z.U_2.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.P
        val rowLocals = comp.P()
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, rowPolicy, setPolicy)
        v1_2.a(comp, rowLocals, setLocals)
        if (comp.O || comp.x() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val upperTitle = title.uppercase()
        // The style is always buttonMedium; size only sets the padding.
        val style = appTypography(comp).buttonMedium
        val textColor = colors.contentColor
        comp.w(1033127051)
        var titleBlock: Any? = comp.x()
        if (titleBlock === empty) {
            titleBlock = TitleModifiers(0)
            comp.q(titleBlock)
        }
        val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
        comp.U(false)
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), textColor, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 2, false, 1, 0, null, style, comp, 0, 3120, 54776
        )
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(95352147)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.c(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.j()) {
        comp.E()
    } else {
        if (defaultModifier != 0) {
            mod = androidx.compose.ui.e_2.a_2.b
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
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(2102499765)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.j()) {
        comp.E()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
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
        comp.w(-1763311125)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.x()
        val empty = q0.l_2.a_2.a
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.q(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.U(false)
        val clickable = androidx.compose.foundation.e_2.c(bordered, isEnabled, clickHandler, 6)
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.a
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        val setPolicy = X0.e_2.a_2.f_4
        v1_2.a(comp, boxPolicy, setPolicy)
        val setLocals = X0.e_2.a_2.e_4
        v1_2.a(comp, boxLocals, setLocals)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            androidx.compose.foundation.layout.e_2.e(companion, contentPadding(btnSize!!)),
            Z.U_2.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.P
        val rowLocals = comp.P()
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, rowPolicy, setPolicy)
        v1_2.a(comp, rowLocals, setLocals)
        if (comp.O || comp.x() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        comp.w(2121716051)
        if (leading != null) {
            GradientIcon(
                leading, I0.S_2.a_2.b(contentColors),
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                null, comp, ((dirty shr 15) and 0xe) or 0xd80, 0
            )
        }
        comp.U(false)
        val upperTitle = title.uppercase()
        // The title is painted with the same brush as the icons, over the size-based text style.
        val style = e1.z_2.a(textStyle(btnSize!!, comp), I0.S_2.a_2.b(contentColors), 0L, 33554430)
        comp.w(2121735051)
        var titleBlock: Any? = comp.x()
        if (titleBlock === empty) {
            titleBlock = OutlinedTitleModifiers(0)
            comp.q(titleBlock)
        }
        val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
        comp.U(false)
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, 0, 0, 65020
        )
        comp.w(2121739759)
        if (trailing != null) {
            GradientIcon(
                trailing, I0.S_2.a_2.b(contentColors),
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                null, comp, ((dirty shr 18) and 0xe) or 0xd80, 0
            )
        }
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(1630647595)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultAdjusted = defaults and 0x20
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 131072 else 65536)
    }
    var isEnabled = enabled
    var isAdjusted = adjusted
    if ((0x12493 and dirty) == 74898 && comp.j()) {
        comp.E()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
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
        comp.w(-1494043491)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.x()
        val empty = q0.l_2.a_2.a
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.q(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.U(false)
        val clickable = androidx.compose.foundation.e_2.c(bordered, isEnabled, clickHandler, 6)
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.a
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        val setPolicy = X0.e_2.a_2.f_4
        v1_2.a(comp, boxPolicy, setPolicy)
        val setLocals = X0.e_2.a_2.e_4
        v1_2.a(comp, boxLocals, setLocals)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            androidx.compose.foundation.layout.e_2.e(companion, contentPadding(btnSize!!)),
            Z.U_2.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.P
        val rowLocals = comp.P()
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, rowPolicy, setPolicy)
        v1_2.a(comp, rowLocals, setLocals)
        if (comp.O || comp.x() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val rowScope = Z.o0_2.a
        val upperTitle = title.uppercase()
        // The style is always buttonMedium, tinted with the content gradient. Size only sets the
        // padding.
        val style = e1.z_2.a(appTypography(comp).buttonMedium, I0.S_2.a_2.b(contentColors), 0L, 33554430)
        comp.w(-1234695843)
        var titleBlock: Any? = comp.x()
        if (titleBlock === empty) {
            // rowScope is read from a single static field, so building this block once stays
            // valid.
            titleBlock = RowTitleModifier(rowScope, 10)
            comp.q(titleBlock)
        }
        val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
        comp.U(false)
        O1_2.b(
            upperTitle, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, 0, 0, 65020
        )
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(-1859435041)
    // No enabled parameter exists here, so leading uses 0x6000, trailing 0x30000 and adjusted
    // 0x180000. The skip mask 0x92493 covers seven slots.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    var mod = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    var btnSize = size
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultLeading = defaults and 0x10
    var leading = leadingIcon
    if (defaultLeading != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 16384 else 8192)
    }
    val defaultTrailing = defaults and 0x20
    var trailing = trailingIcon
    if (defaultTrailing != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 131072 else 65536)
    }
    val defaultAdjusted = defaults and 0x40
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 1048576 else 524288)
    }
    var isAdjusted = adjusted
    if ((dirty and 0x92493) == 599186 && comp.j()) {
        comp.E()
    } else {
        if (defaultModifier != 0) {
            mod = androidx.compose.ui.e_2.a_2.b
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
        ButtonContainer(y0.b_2.b(comp, -355208676, { inner: q0.l_2, flags: Int ->
            if ((flags and 3) == 2 && inner.j()) {
                inner.E()
            } else {
                val background = colors.backgroundColor
                val filled = androidx.compose.foundation.c_2.c(boxModifier, background)
                val themeLocal = LocalAppTheme
                val clipped = F0.h_2.a(filled, (inner.k(themeLocal) as AppThemeValues).shapes.small)
                val shape = (inner.k(themeLocal) as AppThemeValues).shapes.small
                // The border uses the flat content color at width 1 with the small shape. The
                // primary, secondary and plain buttons clip to the medium shape instead.
                val bordered = V.k_2.a(clipped, 1f, contentColor, shape)
                inner.w(1756398052)
                // No dirty slots exist inside this block, so onClick is compared directly to
                // decide whether the cached wrapper is replaced.
                val clickChanged = inner.J(onClick)
                var cached: Any? = inner.x()
                val empty = q0.l_2.a_2.a
                if (clickChanged || cached === empty) {
                    cached = { onClick() }
                    inner.q(cached)
                }
                val clickHandler = cached as () -> Unit
                inner.I()
                val clickable = androidx.compose.foundation.e_2.c(bordered, false, clickHandler, 7)
                val iconColor = contentColor
                inner.w(733328855)
                val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, inner)
                inner.w(-1323940314)
                val boxHash = inner.F()
                val boxLocals = inner.o()
                val factory = X0.e_2.a_2.b_5
                val boxContent = V0.u_2.b(clickable)
                if (inner.l() !is q0.e_2) {
                    q0.i_2.b()
                    throw NullPointerException()
                }
                inner.C()
                if (inner.f()) {
                    inner.D(factory)
                } else {
                    inner.p()
                }
                val setPolicy = X0.e_2.a_2.f_4
                v1_2.a(inner, boxPolicy, setPolicy)
                val setLocals = X0.e_2.a_2.e_4
                v1_2.a(inner, boxLocals, setLocals)
                val setHash = X0.e_2.a_2.i
                if (inner.f() || inner.x() != boxHash) {
                    F2.c_2.b(boxHash, inner, boxHash, setHash)
                }
                boxContent.invoke(S0_2(inner), inner, 0)
                inner.w(2058660585)
                val companion = androidx.compose.ui.e_2.a_2.b
                val rowModifier = androidx.compose.foundation.layout.c_2.a(
                    androidx.compose.foundation.layout.e_2.e(companion, contentPadding(boxSize!!)),
                    Z.U_2.Max
                )
                val rowPolicy = F2.s_2.e(8f, inner, 693286680, C0.b_2.a_2.j, inner, -1323940314)
                val rowHash = inner.F()
                val rowLocals = inner.o()
                val rowContent = V0.u_2.b(rowModifier)
                if (inner.l() !is q0.e_2) {
                    q0.i_2.b()
                    throw NullPointerException()
                }
                inner.C()
                if (inner.f()) {
                    inner.D(factory)
                } else {
                    inner.p()
                }
                v1_2.a(inner, rowPolicy, setPolicy)
                v1_2.a(inner, rowLocals, setLocals)
                if (inner.f() || inner.x() != rowHash) {
                    F2.c_2.b(rowHash, inner, rowHash, setHash)
                }
                rowContent.invoke(S0_2(inner), inner, 0)
                inner.w(2058660585)
                inner.w(2053428423)
                if (startIcon != null) {
                    TintedIcon(
                        startIcon,
                        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                        0.0f, null, iconColor, inner, 3120, 4
                    )
                }
                inner.I()
                val upperTitle = title.uppercase()
                // The title color is iconColor laid over the size-based style, so text and icons
                // always match.
                val style = e1.z_2.b(0, 16777214, iconColor, 0L, 0L, 0L, null, textStyle(boxSize!!, inner), null, null, null)
                inner.w(2053447524)
                var titleBlock: Any? = inner.x()
                if (titleBlock === empty) {
                    titleBlock = TitleModifiers(2)
                    inner.q(titleBlock)
                }
                val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
                inner.I()
                val titleModifier = companion.thenIf(adjustedTitle, titleModifierBlock)
                val align = p1.h_2(3)
                O1_2.b(upperTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style, inner, 0, 0, 65020)
                inner.w(2053452867)
                if (endIcon != null) {
                    TintedIcon(
                        endIcon,
                        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                        0.0f, null, iconColor, inner, 3120, 4
                    )
                }
                inner.I()
                inner.I()
                inner.r()
                inner.I()
                inner.I()
                inner.I()
                inner.r()
                inner.I()
                inner.I()
            }
            Unit
        }), comp, 6)
        // The re-invocation block below reads trailing, which now holds the resolved icon or null.
        trailing = resolvedTrailing
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(-1958521962)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.c(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultSize = defaults and 8
    if (defaultSize != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.J(size)) 2048 else 1024)
    }
    val defaultEnabled = defaults and 0x10
    if (defaultEnabled != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 16384 else 8192)
    }
    val defaultLeading = defaults and 0x20
    if (defaultLeading != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 131072 else 65536)
    }
    val defaultTrailing = defaults and 0x40
    if (defaultTrailing != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 1048576 else 524288)
    }
    val defaultAdjusted = defaults and 0x80
    if (defaultAdjusted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 8388608 else 4194304)
    }
    var mod = modifier
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x492493) == 4793490 && comp.j()) {
        comp.E()
    } else {
        if (defaultModifier != 0) {
            mod = androidx.compose.ui.e_2.a_2.b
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
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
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
    modifier: androidx.compose.ui.e_2?,
    padding: Float,
    size: TabSize?,
    enabled: Boolean,
    leadingIcon: ButtonIcon?,
    trailingIcon: ButtonIcon?,
    adjusted: Boolean,
    composer: q0.l_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer.i(-737511892)
    // The slots are as in PrimaryButton but with padding at 0xc00, so size and every later
    // parameter sit one slot higher.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (comp.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.z(onClick)) 32 else 16)
    }
    val defaultModifier = defaults and 4
    if (defaultModifier != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.J(modifier)) 256 else 128)
    }
    val defaultPadding = defaults and 8
    if (defaultPadding != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.b(padding)) 2048 else 1024)
    }
    val defaultSize = defaults and 0x10
    if (defaultSize != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.J(size)) 16384 else 8192)
    }
    val defaultEnabled = defaults and 0x20
    if (defaultEnabled != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.a(enabled)) 131072 else 65536)
    }
    val defaultLeading = defaults and 0x40
    if (defaultLeading != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.J(leadingIcon)) 1048576 else 524288)
    }
    val defaultTrailing = defaults and 0x80
    if (defaultTrailing != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.J(trailingIcon)) 8388608 else 4194304)
    }
    val defaultAdjusted = defaults and 0x100
    if (defaultAdjusted != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.a(adjusted)) 67108864 else 33554432)
    }
    var mod = modifier
    var pad = padding
    var btnSize = size
    var isEnabled = enabled
    var leading = leadingIcon
    var trailing = trailingIcon
    var isAdjusted = adjusted
    if ((dirty and 0x2492493) == 38347922 && comp.j()) {
        comp.E()
    } else {
        val companion = androidx.compose.ui.e_2.a_2.b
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
        comp.w(-994502037)
        // The enabled gradient comes from appGradients.secondary, not from colors.gradient. Icons
        // and title are both painted with it.
        val gradient = if (isEnabled) appGradients(comp).secondary else colors.disabledGradient
        comp.U(false)
        val clipped = F0.h_2.a(mod, appShapes(comp).medium)
        comp.w(-994495896)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        var cached: Any? = comp.x()
        val empty = q0.l_2.a_2.a
        if (clickChanged != 0 || cached === empty) {
            cached = { onClick() }
            comp.q(cached)
        }
        val clickHandler = cached as () -> Unit
        comp.U(false)
        val clickable = androidx.compose.foundation.e_2.c(clipped, isEnabled, clickHandler, 6)
        comp.w(733328855)
        val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, comp)
        comp.w(-1323940314)
        val boxHash = comp.P
        val boxLocals = comp.P()
        val factory = X0.e_2.a_2.b_5
        val boxContent = V0.u_2.b(clickable)
        val applier = comp.a
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        val setPolicy = X0.e_2.a_2.f_4
        v1_2.a(comp, boxPolicy, setPolicy)
        val setLocals = X0.e_2.a_2.e_4
        v1_2.a(comp, boxLocals, setLocals)
        val setHash = X0.e_2.a_2.i
        if (comp.O || comp.x() != boxHash) {
            F2.t_2.d(boxHash, comp, boxHash, setHash)
        }
        boxContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        val rowModifier = androidx.compose.foundation.layout.c_2.a(
            androidx.compose.foundation.layout.e_2.f(pad, companion),
            Z.U_2.Max
        )
        val rowPolicy = C.j_2.d(8f, comp, 693286680, C0.b_2.a_2.j, comp, -1323940314)
        val rowHash = comp.P
        val rowLocals = comp.P()
        val rowContent = V0.u_2.b(rowModifier)
        if (applier !is q0.e_2) {
            q0.i_2.b()
            throw NullPointerException()
        }
        comp.C()
        if (comp.O) {
            comp.D(factory)
        } else {
            comp.p()
        }
        v1_2.a(comp, rowPolicy, setPolicy)
        v1_2.a(comp, rowLocals, setLocals)
        if (comp.O || comp.x() != rowHash) {
            F2.t_2.d(rowHash, comp, rowHash, setHash)
        }
        rowContent.invoke(S0_2(comp), comp, 0)
        comp.w(2058660585)
        comp.w(965825874)
        if (leading != null) {
            // In PlainButton, leading occupies bits 19–21, so it is shifted right by 18 to reach
            // GradientIcon's first slot.
            GradientIcon(
                leading, I0.S_2.a_2.a(gradient),
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                null, comp, ((dirty shr 18) and 0xe) or 0xd80, 0
            )
        }
        comp.U(false)
        val style = e1.z_2.a(textStyle(btnSize!!, comp), I0.S_2.a_2.a(gradient), 0L, 33554430)
        comp.w(965843368)
        var titleBlock: Any? = comp.x()
        if (titleBlock === empty) {
            titleBlock = TitleModifiers(1)
            comp.q(titleBlock)
        }
        val titleModifierBlock = titleBlock as (androidx.compose.ui.e_2) -> androidx.compose.ui.e_2
        comp.U(false)
        // The title is shown as given, not upper-cased as in the other buttons. Title is the first
        // argument in both calls, so its slot (dirty and 0xe) is forwarded as is.
        O1_2.b(
            title, companion.thenIf(isAdjusted, titleModifierBlock), 0L, 0L, null, null, null, 0L, null,
            p1.h_2(3), 0L, 0, false, 0, 0, null, style, comp, dirty and 0xe, 0, 65020
        )
        comp.w(965848083)
        if (trailing != null) {
            // Trailing occupies bits 22–24 here, one slot later than in the other buttons because
            // padding sits before size.
            GradientIcon(
                trailing, I0.S_2.a_2.a(gradient),
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.f_2.d(companion), 1.0f),
                null, comp, ((dirty shr 21) and 0xe) or 0xd80, 0
            )
        }
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
        comp.U(false)
        comp.U(true)
        comp.U(false)
        comp.U(false)
    }
    val scope = comp.Y()
    if (scope != null) {
        scope.d = { next: q0.l_2, _: Int ->
            PlainButton(title, onClick, mod, pad, btnSize, isEnabled, leading, trailing, isAdjusted, next, changed or 1, defaults)
        }
    }
}

/**
 * Both themes share the primary gradient, content color, background and a disabled gradient made
 * from the theme's neutral base. They differ only in the fourth argument. Dark theme gets a
 * two-stop list of the flat content color; light theme reuses the primary gradient.
 */
fun buttonColors(composer: q0.l_2): GradientButtonColors {
    val colors: GradientButtonColors
    if (isDarkTheme(composer)) {
        composer.w(-2118958562)
        val gradient = PrimaryGradient
        val content = OnGradientColor
        colors = GradientButtonColors(
            gradient, content, ButtonBackgroundColor, listOf(content, content), gradient,
            gradientOf((composer.k(LocalAppTheme) as AppThemeValues).colors.neutral.base())
        )
        composer.I()
    } else {
        composer.w(-2118957409)
        val gradient = PrimaryGradient
        colors = GradientButtonColors(
            gradient, OnGradientColor, ButtonBackgroundColor, gradient, gradient,
            gradientOf((composer.k(LocalAppTheme) as AppThemeValues).colors.neutral.base())
        )
        composer.I()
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
            padding = Z.g0_2(horizontal, vertical, horizontal, vertical)
        }
        TabSize.Medium -> {
            val horizontal = 12f
            val vertical = 8f
            padding = Z.g0_2(horizontal, vertical, horizontal, vertical)
        }
        TabSize.Small -> {
            val all = 8f
            padding = Z.g0_2(all, all, all, all)
        }
    }
    return padding
}

fun textStyle(size: TabSize, composer: q0.l_2): e1.z_2 {
    composer.w(-1646010117)
    val style: e1.z_2
    when (size) {
        TabSize.Big -> {
            composer.w(1622222419)
            style = (composer.k(LocalAppTheme) as AppThemeValues).typography.buttonLarge
            composer.I()
        }
        TabSize.Medium -> {
            composer.w(1622223987)
            style = (composer.k(LocalAppTheme) as AppThemeValues).typography.buttonMedium
            composer.I()
        }
        TabSize.Small -> {
            composer.w(1622225523)
            style = (composer.k(LocalAppTheme) as AppThemeValues).typography.buttonSmall
            composer.I()
        }
    }
    composer.I()
    return style
}
