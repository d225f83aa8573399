@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import app.theme2.card
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import app.theme.ThemeColorsLocal
import app.theme2.Style
import app.theme2.StyleLocal

object ButtonComposables {
    /**
     * In changed and dirty, each parameter owns a two-bit field: modifier uses bits 1-2 (mask 6),
     * shape uses 4-5 (0x30) and content uses 7-8 (0x180). Bit 0 is set on replay. In defaults,
     * bits 0, 1 and 2 mark modifier, shape and content as omitted.
     */
    fun buttonSurface(
        modifier: Modifier?,
        shape: I0.F0_2?,
        content: (ColumnScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(2005400435)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var currentShape = shape
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && restartComposer.changed(shape)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 256 else 128)
        }
        // 0x93 keeps bit 0 plus the low bit of each field. A result of 146 (0x92) means every
        // check returned 2 ("no change") and this is not a replay, so the body can be skipped.
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // On a replay where c0() is false, the captured values are kept. A defaulted shape
            // still has its field cleared, as in the first pass.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 2) != 0) {
                    // An omitted shape comes from the current Style's card shape, and its two
                    // dirty bits are cleared before being forwarded.
                    currentShape = (restartComposer.consume(StyleLocal.localStyle) as Style).shapes.card
                    dirty = dirty and 0x70.inv()
                }
            }
            restartComposer.endDefaults()
            val shadowColor = I0.a0_2.b(338197190)
            // Only the shape field (0x70) and the content field shifted left by 9 (0x180 << 9 =
            // 0x30000) are forwarded. The modifier's bits are dropped because it is wrapped first.
            app.ui.modal.O_2.a(
                F0.r_2.e(currentModifier, 16f, null, false, I0.a0_2.b(338197190), shadowColor, 6),
                currentShape,
                buttonColors(restartComposer),
                buttonPadding(restartComposer),
                null,
                content,
                restartComposer,
                (dirty and 0x70) or ((dirty shl 9) and 0x70000),
                16
            )
        }
        // The restart callback keeps the original defaults mask, so omitted values are resolved
        // again on each replay.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->)
                buttonSurface(currentModifier, currentShape, content, nextComposer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }

    /**
     * Field layout: onClick uses bits 1-2, modifier 4-5, shape 7-8, enabled 10-11,
     * interactionSource 13-14 and content 16-17. defaults bits 0-5 mark the same six parameters as
     * omitted.
     */
    fun clickableButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        shape: I0.F0_2?,
        enabled: Boolean,
        interactionSource: Y.m_2?,
        content: (ColumnScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1229448250)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
        }
        var currentShape = shape
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.changed(shape)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        var currentEnabled = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.changed(enabled)) 2048 else 1024)
        }
        val interactionSourceDefault = defaults and 0x10
        var currentInteractionSource = interactionSource
        if (interactionSourceDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.changed(interactionSource)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 plus the low bit of all six fields. 74898 (0x12492) means every
        // field is unchanged and this is not a replay.
        if ((dirty and 0x12493) == 74898 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    currentShape = (restartComposer.consume(StyleLocal.localStyle) as Style).shapes.card
                    dirty = dirty and 0x380.inv()
                }
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
                if (interactionSourceDefault != 0) {
                    // remembered across recompositions
                    restartComposer.startReplaceableGroup(-761349968)
                    // A new Y.n_2 is created only when the slot holds Composer.Empty. Later passes
                    // get the same stored instance back.
                    var remembered = restartComposer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = Y.n_2()
                        restartComposer.updateRememberedValue(remembered)
                    }
                    currentInteractionSource = remembered as Y.m_2
                    restartComposer.endReplaceableGroup()
                }
            }
            restartComposer.endDefaults()
            val shadowColor = I0.a0_2.b(338197190)
            val shadowModifier = F0.r_2.e(currentModifier, 16f, null, false, I0.a0_2.b(338197190), shadowColor, 6)
            val colors = buttonColors(restartComposer)
            val elevation = buttonPadding(restartComposer)
            val shifted = dirty shl 9
            // The flags are remapped to the callee's order. onClick stays at bits 1-2, enabled
            // moves from 10-11 to 7-8, shape from 7-8 to 10-11, interactionSource from 13-14 to
            // 22-23, and content from 16-17 to 25-26.
            app.ui.modal.O_2.b(
                onClick, shadowModifier, currentEnabled, currentShape, colors, elevation, null,
                currentInteractionSource, content, restartComposer,
                (dirty and 0xe) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00) or
                    (0x1c00000 and shifted) or (shifted and 0xe000000),
                64
            )
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->)
                clickableButton(
                    onClick, currentModifier, currentShape, currentEnabled, currentInteractionSource, content,
                    nextComposer, updateChangedFlags(changed or 1), defaults
                )
            }
        }
    }

    /**
     * Uses the same field layout as buttonSurface, with color in place of shape. defaults bit 1
     * marks color as omitted.
     */
    fun coloredButton(
        modifier: Modifier?,
        color: Long,
        content: (ColumnScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(250336234)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var currentColor = color
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && restartComposer.changed(color)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
            } else {
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if ((defaults and 2) != 0) {
                    // An omitted colour falls back to the theme's border colour, and its dirty
                    // field is cleared.
                    currentColor = (restartComposer.consume(ThemeColorsLocal.localThemeColors) as ThemeColors).borderColor
                    dirty = dirty and 0x70.inv()
                }
            }
            restartComposer.endDefaults()
            val shadowColor = I0.a0_2.b(338197190)
            // The shape is always the Style card shape here, whatever the caller passes. Only the
            // content field is forwarded.
            app.ui.modal.O_2.a(
                F0.r_2.e(currentModifier, 16f, null, false, I0.a0_2.b(338197190), shadowColor, 6),
                (restartComposer.consume(StyleLocal.localStyle) as Style).shapes.card,
                buttonColors(restartComposer),
                buttonPadding(restartComposer),
                V.q_2.a(1f, currentColor),
                content,
                restartComposer,
                (dirty shl 9) and 0x70000,
                0
            )
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContentLambda(currentModifier, currentColor, content, changed, defaults))
        }
    }

    /**
     * The disabled container colour equals the unspecified value, so the fallback always replaces
     * it with defaultColors.c. Disabled content is the content colour at 0.38.
     */
    fun buttonColors(composer: Composer): app.ui.modal.J_2 {
        composer.startReplaceableGroup(1158460764)
        val styleLocal = StyleLocal.localStyle
        val containerColor = (composer.consume(styleLocal) as Style).colors.surface.container()
        val contentColor = (composer.consume(styleLocal) as Style).colors.text.primary()
        composer.startReplaceableGroup(-1589582123)
        val unspecified = I0.Y_2.g
        val disabledContainerColor = unspecified
        val disabledContentColor = I0.Y_2.b(contentColor, 0.38f)
        val defaultColors = app.ui.modal.K_2.b(composer.consume(app.ui.modal.Q_2.a_5) as app.ui.modal.P_2)
        // unset colours fall back to the defaults
        val colors = app.ui.modal.J_2(
            if (containerColor != unspecified) containerColor else defaultColors.a,
            if (contentColor != unspecified) contentColor else defaultColors.b,
            if (disabledContainerColor != unspecified) disabledContainerColor else defaultColors.c,
            if (disabledContentColor != unspecified) disabledContentColor else defaultColors.d
        )
        // These two I() calls close the two w(...) groups opened above and must stay paired with
        // them.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return colors
    }

    fun buttonPadding(composer: Composer): app.ui.modal.N_2 {
        composer.startReplaceableGroup(397148417)
        val none = 0f
        composer.startReplaceableGroup(1154241939)
        // The first and last values are 0f. The middle four come from p0.e_2 in the order d, b, c,
        // a.
        val elevation = app.ui.modal.N_2(none, p0.e_2.d, p0.e_2.b, p0.e_2.c, p0.e_2.a, none)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return elevation
    }
}
