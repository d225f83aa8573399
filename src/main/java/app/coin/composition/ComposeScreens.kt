/*
 * Renders four card layouts by driving the Compose Composer directly, with each function taking
 * explicit changed and defaults bitmasks. Each function first folds the caller's flags and
 * Composer.changed results into a dirty mask, then skips its body when that mask reports nothing
 * changed. Otherwise it resolves defaults between startDefaults and endDefaults and emits a ZCard.
 * Ending the restart group may return a scope, whose lambda re-calls the same function with bit 0
 * of changed set. The composable wrappers at the end supply currentComposer and set defaults bits
 * for null arguments, and composeValue lets raw code call ordinary composables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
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
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Modifier
import app.banner.HorizontalSpacer
import app.banner.ZCard
import app.icon.ChevronIcon
import app.theme2.Style
import app.theme2.StyleLocal.localStyle
import app.ui.util.withDefaultTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * Each argument has a three-bit slot in dirty starting at bit 1, in call order: description,
 * onClick, modifier, badgeText. The low value (2, 16, 128, 1024) means unchanged and the high one
 * (4, 32, 256, 2048) means changed. defaults bits 1, 2, 4 and 8 mark arguments as defaulted, but
 * only bit 4 (modifier) and bit 8 (badgeText) substitute a value.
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
    val restartComposer: Composer = composer.startRestartGroup(1705857929)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // With both caller bits clear, description's state is unknown, so Composer.changed
        // compares it with the stored value: different gives 4, equal gives 2.
        dirty = (if (restartComposer.changed(description)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // changedInstance compares onClick by identity rather than equals.
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // A defaulted modifier counts as unchanged here; the Modifier companion replaces it only
        // after startDefaults.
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
        // A defaulted badgeText is marked unchanged (1024) without comparison, because its real
        // value is read from a string resource after startDefaults.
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
        // The restart lambda sets bit 0 of changed. If the stored defaults are still valid, the
        // defaults group is skipped, and the badgeText it passes back is already the resolved
        // value.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // 0x1c00 covers bits 10 to 12, badgeText's whole slot.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                // The Modifier companion is substituted only when defaults bit 4 is set; a null
                // passed without that bit falls back to Modifier at the ZCard call.
                currentModifier = Modifier
            }
            if ((defaults and 8) != 0) {
                // When bit 8 of defaults is set, badgeText is replaced by the stringResource read below.
                // Its dirty group is cleared for the same reason as above.
                currentBadgeText = composeValue(restartComposer) { stringResource(2131951669) }
                dirty = dirty and 0x1c00.inv()
            }
        }
        restartComposer.endDefaults()
        // Holds the caller's string or the resource string, and is captured by the content lambda
        // as the header label.
        val title = currentBadgeText
        // ZCard's content: a full-width column holding a header row (label, spacer, chevron) above
        // a two-line description; the parameters are the receiver, the Composer and the flags.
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
                val columnPolicy = composeValue(innerComposer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                innerComposer.startReplaceableGroup(-1323940314)
                // Key hash and local map are read for this position before the node starts, then
                // written into the node below.
                val columnKeyHash = innerComposer.compoundKeyHash
                val columnLocals = innerComposer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnMaterializer = materializerOfWithCompositionLocalInjection(columnModifier)
                // Emitting fails unless the applier returned by l() is a Applier.
                if (innerComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                innerComposer.startReusableNode()
                // On first composition a layout node is created from the constructor; on
                // recomposition the existing node is reused.
                if (innerComposer.inserting) {
                    innerComposer.createNode(nodeFactory)
                } else {
                    innerComposer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set applies a value only on insertion or when it differs from the
                // remembered one.
                Updater<ComposeUiNode>(innerComposer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(innerComposer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash gets the same check by hand, so it is applied on insertion or when
                // this position's hash changes.
                if (innerComposer.inserting || innerComposer.rememberedValue() != columnKeyHash) {
                    innerComposer.updateRememberedValue(columnKeyHash); innerComposer.apply(columnKeyHash, setKeyHash)
                }
                // The materializer applies columnModifier to the node; the group started next
                // holds the column's children and is closed at the end of this lambda.
                composeValue(innerComposer) { columnMaterializer(SkippableUpdater(innerComposer)) }; innerComposer.startReplaceableGroup(2058660585)
                val verticalAlignment = Alignment.CenterVertically
                val rowBase = companion.fillMaxWidth()
                val themeLocal = localStyle
                val rowBackground = rowBase.background(
                    (innerComposer.consume(themeLocal) as Style).colors.surface.subtle()
                )
                val horizontalPadding = 16f
                val verticalPadding = 12f
                // Start 16dp, top 12dp, end 0dp, bottom 12dp.
                val rowModifier = rowBackground.padding(horizontalPadding.dp, verticalPadding.dp, 0.0f.dp, verticalPadding.dp)
                // Header row: title and arrow icon
                innerComposer.startReplaceableGroup(693286680)
                val rowPolicy = composeValue(innerComposer) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                innerComposer.startReplaceableGroup(-1323940314)
                val rowKeyHash = innerComposer.compoundKeyHash
                val rowLocals = innerComposer.currentCompositionLocalMap
                val rowMaterializer = materializerOfWithCompositionLocalInjection(rowModifier)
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
                // Because || evaluates the run block first, the measure policy and locals are set
                // before inserting is tested; the key hash is then applied on insertion or on a
                // changed hash.
                if (innerComposer.run { Updater<ComposeUiNode>(this).set(rowPolicy, setMeasurePolicy); Updater<ComposeUiNode>(this).set(rowLocals, setLocals); inserting } ||
                    innerComposer.rememberedValue() != rowKeyHash
                ) {
                    innerComposer.updateRememberedValue(rowKeyHash); innerComposer.apply(rowKeyHash, setKeyHash)
                }
                composeValue(innerComposer) { rowMaterializer(SkippableUpdater(innerComposer)) }
                innerComposer.startReplaceableGroup(2058660585)
                val titleStyle = withDefaultTextStyle((innerComposer.consume(themeLocal) as Style).typography.label)
                // title!! needs a non-null badgeText after defaults; the composable wrapper
                // ensures this by passing defaults bit 8 whenever badgeText is null.
                composeValue(innerComposer) { Text(
                    title!!, color = (innerComposer.consume(themeLocal) as Style).colors.text.primary(),
                    style = titleStyle
                ) }
                composeValue(innerComposer) { HorizontalSpacer(8) }
                val arrowIcon = ChevronIcon
                val arrowTint = (innerComposer.consume(themeLocal) as Style).colors.icon.secondary()
                composeValue(innerComposer) { Icon(arrowIcon, null, companion.size(20.dp), arrowTint) }
                // Closes the row in reverse order of opening: children group, node, node group,
                // row group.
                innerComposer.endReplaceableGroup()
                innerComposer.endNode()
                innerComposer.endReplaceableGroup()
                innerComposer.endReplaceableGroup()
                val descriptionStyle = (innerComposer.consume(themeLocal) as Style).typography.body
                val descriptionColor = (innerComposer.consume(themeLocal) as Style).colors.content.primary()
                // minLines and maxLines of 2 hold the description to two lines' height, and an
                // ellipsis cuts longer text.
                composeValue(innerComposer) { Text(
                    description, companion.padding(horizontalPadding.dp, verticalPadding.dp),
                    descriptionColor, overflow = TextOverflow.Ellipsis, maxLines = 2, minLines = 2, style = descriptionStyle
                ) }
                // Closes the column the same way; every start above needs its matching end, in
                // reverse order.
                innerComposer.run { endReplaceableGroup(); endNode(); endReplaceableGroup(); endReplaceableGroup() }
            }
            Unit
        }
        val content = composableLambda(restartComposer, 488821375, true, cardContent)
        val shifted = dirty shr 3
        composeValue(restartComposer) { ZCard(
            // A ComposableLambda fails Kotlin's arity check on a cast to a function type: call it instead.
            onClick, currentModifier ?: Modifier, content = { content(this, currentComposer, 0) }
        ) }
    }
    // endRestartGroup returns null when nothing read in the group can invalidate it.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Case 0 of ScreenContentLambda2 re-calls ClickableCard with the resolved modifier and
        // badgeText, the original defaults, and changed with bit 0 set.
        scope.updateScope(ScreenContentLambda2(description, onClick, currentModifier, currentBadgeText, changed, defaults, 0))
    }
}

/**
 * Two slots: modifier in bits 1 to 3 and shimmerState in bits 4 to 6. defaults bit 1 substitutes
 * Modifier and bit 2 a remembered ShimmerState.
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
        // On a valid restart re-call, the arguments are the values the restart lambda captured, so
        // the previously remembered ShimmerState carries over.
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
                currentShimmerState = composeValue(restartComposer) { rememberShimmerState() }
                dirty = dirty and 0x70.inv()
            } else {
                currentShimmerState = shimmerState
            }
        }
        restartComposer.endDefaults()
        // The !! throws for a null shimmerState passed without defaults bit 2; the composable
        // wrapper sets that bit whenever it passes null.
        composeValue(restartComposer) { ZCard(
            currentModifier ?: Modifier,
            content = ActionCardContent(currentShimmerState!!)
        ) }
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> DropdownSection(updateChangedFlags(changed or 1), defaults, c, currentModifier, currentShimmerState) }
    }
}

/**
 * Slots for iconId, title, description and modifier at shifts 0, 3, 6 and 9 above bit 1. Only
 * defaults bit 8 substitutes a value (Modifier); bits 1, 2 and 4 just mark their argument
 * unchanged.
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
        // Modifier is substituted directly, with no defaults group around it.
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        composeValue(restartComposer) { ZCard(
            currentModifier ?: Modifier,
            content = LabeledCardContent(iconId, title, description)
        ) }
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> TitledBanner(iconId, updateChangedFlags(changed or 1), defaults, c, currentModifier, title, description) }
    }
}

/**
 * Same flag layout and default handling as DropdownSection; only the card content differs.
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
                currentShimmerState = composeValue(restartComposer) { rememberShimmerState() }
                dirty = dirty and 0x70.inv()
            } else {
                currentShimmerState = shimmerState
            }
        }
        restartComposer.endDefaults()
        composeValue(restartComposer) { ZCard(
            currentModifier ?: Modifier,
            content = DetailCardContent(currentShimmerState!!)
        ) }
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ActionPanel(updateChangedFlags(changed or 1), defaults, c, currentModifier, currentShimmerState) }
    }
}

/** Source-form entry to ClickableCard for composable callers; a null badgeText takes the default. */
@Composable
@JvmName("ClickableCardComposable")
fun ClickableCard(description: String, onClick: () -> Unit, modifier: Modifier = Modifier, badgeText: String? = null) =
    ClickableCard(description, onClick, modifier, badgeText, currentComposer, 0, if (badgeText == null) 8 else 0)

/** Source-form entry to DropdownSection for composable callers; a null shimmerState takes the default. */
@Composable
@JvmName("DropdownSectionComposable")
fun DropdownSection(modifier: Modifier = Modifier, shimmerState: ShimmerState? = null) =
    DropdownSection(0, if (shimmerState == null) 2 else 0, currentComposer, modifier, shimmerState)

/** Runs a source-form composable body with the composer of a raw call and returns its result. */
internal fun <T> composeValue(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)
