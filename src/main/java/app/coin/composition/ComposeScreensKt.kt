@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import Z.m0_2
import androidx.compose.ui.Modifier
import app.design.HorizontalSpace
import app.banner.ZCard
import app.icon.ChevronIcon
import app.theme2.AppStyle
import app.theme2.StyleLocal.localStyle
import app.ui.util.withDefaultTextStyle
import app.ui.modal.O1_2
import app.ui.modal.f0_2
import section.SectionRestartLambda
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * Draws a card with a header row holding badgeText and a chevron, and description below it.
 * Clicking calls onClick. In defaults, bit 1 stands for description, 2 for onClick, 4 for modifier
 * and 8 for badgeText. changed holds three bits per parameter: description 0x6, onClick 0x30,
 * modifier 0x180 and badgeText 0xc00. Bit 0 marks a re-invocation.
 */
fun ClickableCard(
    description: String,
    onClick: Function0<Unit>,
    modifier: Modifier?,
    badgeText: String?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer: Composer = J.A_2.h(description, "description", onClick, "onClick", composer, 1705857929)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // Sets 4 when J reports a change and 2 when it reports none. A group left at zero means
        // the state is unknown, so it has to be checked.
        dirty = (if (restartComposer.changed(description)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x180) == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 256 else 128
    } else {
        currentModifier = modifier
    }
    var currentBadgeText: String?
    if ((changed and 0xc00) == 0) {
        val badgeTextFlag: Int
        if ((defaults and 8) == 0) {
            currentBadgeText = badgeText
            if (restartComposer.changed(badgeText)) {
                badgeTextFlag = 2048
            } else {
                badgeTextFlag = 1024
            }
        } else {
            currentBadgeText = badgeText
            badgeTextFlag = 1024
        }
        dirty = dirty or badgeTextFlag
    } else {
        currentBadgeText = badgeText
    }
    // Skip when no argument changed and the composer allows skipping.
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // On a re-invocation where c0() is false, the values already resolved are kept. The
        // badgeText group is cleared when its default is in use, because that value did not come
        // from the caller.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if ((defaults and 8) != 0) {
                // When bit 8 of defaults is set, badgeText is replaced by the value from b1.e_2.a.
                // Its dirty group is cleared for the same reason as above.
                currentBadgeText = b1.e_2.a(2131951669, restartComposer)
                dirty = dirty and 0x1c00.inv()
            }
        }
        restartComposer.endDefaults()
        // title must be non-null. A null badgeText passed with defaults bit 8 clear makes the
        // title!! below throw.
        val title = currentBadgeText
        val cardContent: Function3<Any?, Any?, Any?, Any?> = { _, composerArg, flagsArg ->
            val innerComposer = composerArg as Composer
            val flags = (flagsArg as Number).toInt()
            if ((flags and 0x11) == 16 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                val companion = Modifier
                val columnModifier = companion.fillMaxWidth()
                // Column
                innerComposer.startReplaceableGroup(-483455358)
                val columnPolicy = Z.n_2.a(Arrangement.Top, C0.b_2.a_2.l, innerComposer)
                innerComposer.startReplaceableGroup(-1323940314)
                val columnKeyHash = innerComposer.compoundKeyHash
                val columnLocals = innerComposer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnMaterializer = V0.u_2.b(columnModifier)
                // Emitting fails unless the applier returned by l() is a Applier.
                if (innerComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                innerComposer.startReusableNode()
                // When f() is true a new node is created through nodeFactory. Otherwise p() reuses
                // the existing node.
                if (innerComposer.inserting) {
                    innerComposer.createNode(nodeFactory)
                } else {
                    innerComposer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(innerComposer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(innerComposer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only while inserting or when the stored value differs.
                if (innerComposer.inserting || innerComposer.rememberedValue() != columnKeyHash) {
                    F2.c_2.b(columnKeyHash, innerComposer, columnKeyHash, setKeyHash)
                }
                co.belrabex.hyperkyc.core.hv.a_2.f(0, columnMaterializer, SkippableUpdater(innerComposer), innerComposer, 2058660585)
                val verticalAlignment = C0.b_2.a_2.j
                val rowBase = companion.fillMaxWidth()
                val themeLocal = localStyle
                val rowBackground = androidx.compose.foundation.c_2.c(
                    rowBase,
                    (innerComposer.consume(themeLocal) as AppStyle).colors.surface.subtle()
                )
                // The padding values are reused below as the description's horizontal and vertical
                // padding.
                val horizontalPadding = 16f
                val verticalPadding = 12f
                val rowModifier = rowBackground.padding(horizontalPadding.dp, verticalPadding.dp, 0.0f.dp, verticalPadding.dp)
                // Header row: title and arrow icon
                innerComposer.startReplaceableGroup(693286680)
                val rowPolicy = m0_2.a(Arrangement.Start, verticalAlignment, innerComposer)
                innerComposer.startReplaceableGroup(-1323940314)
                val rowKeyHash = innerComposer.compoundKeyHash
                val rowLocals = innerComposer.currentCompositionLocalMap
                val rowMaterializer = V0.u_2.b(rowModifier)
                if (innerComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                innerComposer.startReusableNode()
                if (innerComposer.inserting) {
                    innerComposer.createNode(nodeFactory)
                } else {
                    innerComposer.useNode()
                }
                if (F2.g_2.f(innerComposer, rowPolicy, setMeasurePolicy, innerComposer, rowLocals, setLocals) ||
                    innerComposer.rememberedValue() != rowKeyHash
                ) {
                    F2.c_2.b(rowKeyHash, innerComposer, rowKeyHash, setKeyHash)
                }
                rowMaterializer.invoke(SkippableUpdater<Any?>(innerComposer), innerComposer, 0)
                innerComposer.startReplaceableGroup(2058660585)
                val titleStyle = withDefaultTextStyle((innerComposer.consume(themeLocal) as AppStyle).typography.label)
                O1_2.b(
                    title!!, null, (innerComposer.consume(themeLocal) as AppStyle).colors.text.primary(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 0, 0, 65530
                )
                HorizontalSpace(8, innerComposer, 6)
                val arrowIcon = ChevronIcon
                val arrowTint = (innerComposer.consume(themeLocal) as AppStyle).colors.icon.secondary()
                f0_2.b(arrowIcon, null, companion.size(20.dp), arrowTint, innerComposer, 432, 0)
                innerComposer.endReplaceableGroup()
                innerComposer.endNode()
                innerComposer.endReplaceableGroup()
                innerComposer.endReplaceableGroup()
                val descriptionStyle = (innerComposer.consume(themeLocal) as AppStyle).typography.body
                val descriptionColor = (innerComposer.consume(themeLocal) as AppStyle).colors.content.primary()
                O1_2.b(
                    description, companion.padding(horizontalPadding.dp, verticalPadding.dp),
                    descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 2, null, descriptionStyle,
                    innerComposer, 0, 27696, 38904
                )
                J.A_2.j(innerComposer)
            }
            Unit
        }
        val content = y0.b_2.b(restartComposer, 488821375, cardContent)
        // Shifting by 3 moves the onClick group (0x30) to 0x6 and the modifier group (0x180) to
        // 0x30, matching ZCard's first two parameters. For example, dirty 0x90 becomes 0x12, and
        // 0x30000 is always added.
        val shifted = dirty shr 3
        ZCard(
            onClick, currentModifier, null, false, null, content, restartComposer,
            (shifted and 0xe) or 0x30000 or (shifted and 0x70), 28
        )
    }
    // Y() yields a scope only when a restart can happen. The stored lambda calls ClickableCard
    // again with the resolved modifier and badgeText and the original changed and defaults.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenContentLambda2(description, onClick, currentModifier, currentBadgeText, changed, defaults, 0))
    }
}

/**
 * In defaults, bit 1 stands for modifier and 2 for shimmerState. In changed, modifier uses 0x6 and
 * shimmerState uses 0x30.
 */
fun DropdownSection(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState?) {
    val restartComposer: Composer = composer.startRestartGroup(-2087938396)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // When shimmerState is defaulted, its group is always reported as "same" (16) without
        // calling J.
        dirty = dirty or if ((defaults and 2) == 0 && restartComposer.changed(shimmerState)) 32 else 16
    }
    val currentModifier: Modifier?
    val currentShimmerState: ShimmerState?
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
        currentShimmerState = shimmerState
    } else {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            currentModifier = modifier
            currentShimmerState = shimmerState
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            } else {
                currentModifier = modifier
            }
            if ((defaults and 2) != 0) {
                // A defaulted shimmerState comes from rememberShimmerState. Its dirty group is
                // cleared because the value does not come from the caller.
                currentShimmerState = rememberShimmerState(restartComposer)
                dirty = dirty and 0x70.inv()
            } else {
                currentShimmerState = shimmerState
            }
        }
        restartComposer.endDefaults()
        // modifier is the first parameter of both this function and ZCard, so its group (0xe)
        // passes through unshifted.
        ZCard(
            currentModifier, null,
            y0.b_2.b(restartComposer, 1927553687, DropdownSectionContent(currentShimmerState)),
            restartComposer, (dirty and 0xe) or 0x180, 2
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionRestartLambda(currentModifier, currentShimmerState, changed, defaults, 1))
    }
}

/**
 * In changed, iconId uses 0x6, title 0x30, description 0x180 and modifier 0xc00. In defaults, bits
 * 1, 2, 4 and 8 stand for those same parameters. Unlike the other functions, no defaults are
 * resolved through q0() and V().
 */
fun TitledBanner(
    iconId: Int,
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    title: String,
    description: String
) {
    val restartComposer: Composer = composer.startRestartGroup(-996806694)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(iconId)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(title)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(description)) 256 else 128
    }
    val modifierDefault = defaults and 8
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        currentModifier = modifier
    } else if ((changed and 0xc00) == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 2048 else 1024
    } else {
        currentModifier = modifier
    }
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // Shifting by 9 moves the modifier group from 0xc00 to ZCard's first slot. For example,
        // 0x800 becomes 0x4.
        ZCard(
            currentModifier, null,
            y0.b_2.b(restartComposer, 1378343117, TitledBannerContent(iconId, title, description)),
            restartComposer, ((dirty shr 9) and 0xe) or 0x180, 2
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BannerRestartLambda(iconId, title, description, currentModifier, changed, defaults, 0))
    }
}

/**
 * Follows the same flag layout and default rules as DropdownSection. Only the content and the
 * restart lambda differ.
 */
fun ActionPanel(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState?) {
    val restartComposer: Composer = composer.startRestartGroup(948881080)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if ((defaults and 2) == 0 && restartComposer.changed(shimmerState)) 32 else 16
    }
    val currentModifier: Modifier?
    val currentShimmerState: ShimmerState?
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
        currentShimmerState = shimmerState
    } else {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            currentModifier = modifier
            currentShimmerState = shimmerState
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            } else {
                currentModifier = modifier
            }
            if ((defaults and 2) != 0) {
                currentShimmerState = rememberShimmerState(restartComposer)
                dirty = dirty and 0x70.inv()
            } else {
                currentShimmerState = shimmerState
            }
        }
        restartComposer.endDefaults()
        ZCard(
            currentModifier, null,
            y0.b_2.b(restartComposer, -970936405, ActionPanelContent(currentShimmerState)),
            restartComposer, (dirty and 0xe) or 0x180, 2
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PanelRestartLambda(currentModifier, currentShimmerState, changed, defaults, 0))
    }
}
