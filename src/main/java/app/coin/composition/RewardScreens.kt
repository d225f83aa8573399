/*
 * Composes two horizontally scrolling rows by driving the `Composer` directly: `RewardCard` shows
 * reward content and `ShimmerPlaceholder` shows a loading row. Each function folds its arguments
 * into per-parameter dirty flags and skips when nothing changed. Otherwise it resolves defaults
 * inside a defaults group, remembers a `MutableState<Dp>` and an item builder, passes both to
 * `LazyRow`, and registers a restart lambda. In the nested item classes, `RewardTagItem` and
 * `ShimmerItem` write their measured height into that state through `MeasuredSizeSetter` mode 0.
 * `TotalItem`, `AmountItem` and `ShimmerItems` read the state back as their own height.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.coin.composition

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import app.util.formatAmount
import ui.shimmer.ShimmerState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object RewardScreens {
    /**
     * Lays out the reward row: resolves `modifier`, `contentPadding` and `state` from defaults
     * bits 0x40, 0x80 and 0x100, builds or reuses the row's item builder from the reward values,
     * and shows it in a full-width `LazyRow` with an 8 dp gap between items. The caller's
     * `changed` bits say what it already knows about each argument; the `defaults` bits say which
     * arguments to replace.
     */
    @JvmStatic
    fun RewardCard(
        rewardAmount: Long?,
        progress: Double,
        rewardLabelRes: Int,
        rewardTag: String,
        rewardMessage: String,
        currency: String,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        state: LazyListState?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The group opened here must be closed by `endRestartGroup` on every path, including the
        // skip path below.
        val restartComposer = composer.startRestartGroup(1377965757)
        // Per-parameter bit flags: which arguments changed and which fall back to their defaults.
        var dirty: Int = if ((defaults and 1) != 0) {
            // Slot 0 (mask 0x6) belongs to `rewardAmount`, and each later parameter's slot sits
            // three bits higher; bit 0 stays free for the forced flag. A defaulted parameter is
            // marked 6, a slot the caller already filled keeps the caller's bits, and otherwise
            // the composer's comparison gives 4 (changed) or 2 (same).
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changed(rewardAmount)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changed(progress)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(rewardLabelRes)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.changed(rewardTag)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.changed(rewardMessage)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.changed(currency)) 131072 else 65536)
        }
        val modifierDefault = defaults and 0x40
        if (modifierDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 1048576 else 524288)
        }
        val paddingDefault = defaults and 0x80
        if (paddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (restartComposer.changed(contentPadding)) 8388608 else 4194304)
        }
        var listState = state
        // `state` uses slot 0x6000000. When it is defaulted (defaults bit 0x100), it is marked 2
        // without a comparison, because the defaults group below replaces the passed value.
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && restartComposer.changed(state)) 67108864 else 33554432)
        }
        val currentModifier: Modifier?
        val currentPadding: PaddingValues?
        if ((dirty and 0x2492493) == 38347922 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            // On a skip, the passed modifier and padding are kept so the restart lambda replays
            // the same arguments.
            currentModifier = modifier
            currentPadding = contentPadding
        } else {
            restartComposer.startDefaults()
            // A forced recomposition whose defaults are still valid skips the defaults group,
            // which keeps the list state remembered there, and uses the passed modifier and
            // padding as they are.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 0x100) != 0) {
                    // Drops `state`'s flag bits, since the state in use comes from the defaults
                    // group rather than from the caller.
                    dirty = dirty and 0x0e000000.inv()
                }
                currentModifier = modifier
                currentPadding = contentPadding
            } else {
                // A defaulted modifier becomes the empty `Modifier`, and a defaulted padding
                // becomes zero on both axes.
                currentModifier = if (modifierDefault != 0) Modifier else modifier
                currentPadding = if (paddingDefault != 0) {
                    PaddingValues(0.0f.dp, 0.0f.dp)
                } else {
                    contentPadding
                }
                if ((defaults and 0x100) != 0) {
                    // A defaulted list state is remembered inside the defaults group, so the
                    // scroll position survives later recompositions of this call.
                    listState = composeValue(restartComposer) { rememberLazyListState() }
                    dirty = dirty and 0x0e000000.inv()
                }
            }
            // `endDefaults` must close the defaults group before this replaceable group opens. The
            // group holds the shared height state, created at 0 dp on the first composition and
            // returned from the slot table afterwards.
            var sizeHolder = restartComposer.run { endDefaults(); startReplaceableGroup(-1241367490); rememberedValue() }
            val empty = Composer.Empty
            if (sizeHolder === empty) {
                sizeHolder = mutableStateOf(Dp(0f))
                restartComposer.updateRememberedValue(sizeHolder)
            }
            @Suppress("UNCHECKED_CAST")
            val sizeState = sizeHolder as MutableState<Dp>
            restartComposer.endReplaceableGroup()
            // Density lets the item builder turn measured pixels into dp; a density change
            // rebuilds the builder below.
            val density = restartComposer.consume(LocalDensity)
            // A null `modifier` that was not marked as defaulted makes this `!!` throw.
            val listModifier = currentModifier!!.fillMaxWidth()
            val verticalArrangement = Arrangement.spacedBy(8.dp)
            restartComposer.startReplaceableGroup(-1241356602)
            // Each test matches a slot's "changed" value of 4, shifted into that slot: for
            // example, 0x1c00 == 2048 for `rewardTag` and 0xe == 4 for `rewardAmount`. A density
            // change also counts. `contentPadding` and `state` are left out because they go
            // straight to `LazyRow`. Flags of 2 or 6 keep the old builder.
            val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256) or
                ((dirty and 0xe000) == 16384) or ((dirty and 0x380000) == 1048576) or
                restartComposer.changed(density) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                ((dirty and 0x70000) == 131072)
            var content = restartComposer.rememberedValue()
            // The first composition finds `Composer.Empty` and always builds.
            if (invalid || content === empty) {
                val rowItems = RewardRowItems(
                    rewardAmount,
                    rewardLabelRes,
                    rewardTag,
                    rewardMessage,
                    currentModifier,
                    density,
                    sizeState,
                    progress,
                    currency
                )
                // Storing the instance lets later compositions hand `LazyRow` the same builder
                // object while its inputs stay unchanged.
                restartComposer.updateRememberedValue(rowItems)
                content = rowItems
            }
            @Suppress("UNCHECKED_CAST")
            val contentBuilder = content as Function1<Any?, Unit>
            restartComposer.endReplaceableGroup()
            // `listState` is non-null here when it was defaulted or the caller passed one. `false`
            // is `reverseLayout`, so items run in the normal order.
            composeValue(restartComposer) { LazyRow(
                listModifier,
                listState!!,
                currentPadding!!,
                false,
                verticalArrangement,
                content = contentBuilder
            ) }
        }
        // `endRestartGroup` returns null when there is nothing to restart. Otherwise the
        // `RewardCardRestart` lambda replays this call with the resolved modifier, padding and
        // list state, plus the original `changed` and `defaults` bits.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RewardCardRestart(
                rewardAmount,
                progress,
                rewardLabelRes,
                rewardTag,
                rewardMessage,
                currency,
                currentModifier,
                currentPadding,
                listState,
                changed,
                defaults
            ))
        }
    }

    /**
     * Follows the same flow as `RewardCard` for a loading row with four parameters: `shimmerState`
     * (slot 0x6), `modifier` (0x30), `contentPadding` (0x180) and `state` (0xc00), with defaults
     * bits 1, 2, 4 and 8.
     */
    @JvmStatic
    fun ShimmerPlaceholder(
        shimmerState: ShimmerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        state: LazyListState?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1611309353)
        // Per-parameter bit flags: which arguments changed and which fall back to their defaults.
        var dirty: Int = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changed(shimmerState)) 4 else 2) or changed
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
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(contentPadding)) 256 else 128)
        }
        var listState = state
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.changed(state)) 2048 else 1024)
        }
        // 0x493 covers bit 0 and the low bit of the four slots; 1170 (0x492) means all four are
        // unchanged or static and nothing forces recomposition.
        if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // With valid defaults on a forced pass, `currentModifier` and `currentPadding` keep
            // the caller's values, because they start as the arguments.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    // 0x1c00 is `state`'s slot, cleared because the defaulted state comes from the
                    // defaults group.
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(0.0f.dp, 0.0f.dp)
                }
                if ((defaults and 8) != 0) {
                    listState = composeValue(restartComposer) { rememberLazyListState() }
                    dirty = dirty and 0x1c00.inv()
                }
            }
            var sizeHolder = restartComposer.run { endDefaults(); startReplaceableGroup(885857529); rememberedValue() }
            val empty = Composer.Empty
            if (sizeHolder === empty) {
                sizeHolder = mutableStateOf(Dp(0f))
                restartComposer.updateRememberedValue(sizeHolder)
            }
            @Suppress("UNCHECKED_CAST")
            val sizeState = sizeHolder as MutableState<Dp>
            restartComposer.endReplaceableGroup()
            val density = restartComposer.consume(LocalDensity)
            val listModifier = currentModifier!!.fillMaxWidth()
            val verticalArrangement = Arrangement.spacedBy(8.dp)
            restartComposer.startReplaceableGroup(885867404)
            // Only `shimmerState`, `modifier` and density feed the item builder, so only their
            // changes rebuild it.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or restartComposer.changed(density)
            var content = restartComposer.rememberedValue()
            if (invalid || content === empty) {
                val items = ShimmerPlaceholderItems(shimmerState, currentModifier, density, sizeState, 0)
                restartComposer.updateRememberedValue(items)
                content = items
            }
            @Suppress("UNCHECKED_CAST")
            val contentBuilder = content as Function1<Any?, Unit>
            restartComposer.endReplaceableGroup()
            composeValue(restartComposer) { LazyRow(
                listModifier,
                listState!!,
                currentPadding!!,
                false,
                verticalArrangement,
                content = contentBuilder
            ) }
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // On a skipped call, the resolved values are never reassigned, so the lambda replays
            // the arguments exactly as they were received.
            scope.updateScope(ShimmerPlaceholderRestart(
                shimmerState,
                currentModifier,
                currentPadding,
                listState,
                changed,
                defaults,
                0
            ))
        }
    }

    /**
     * Tag card item sized to 95% of the row's width. Every layout size change goes to a
     * `MeasuredSizeSetter` in mode 0, which writes the measured height in dp into `sizeState` for
     * the banner items to read.
     */
    class RewardTagItem(
        @JvmField val labelRes: Int,
        @JvmField val tag: String,
        @JvmField val message: String,
        @JvmField val modifier: Modifier?,
        @JvmField val density: Density,
        @JvmField val sizeState: MutableState<Dp>
    ) : Function3<LazyItemScope, Composer, Int, Unit> {
        override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            // Only `item`'s slot (0x6) is evaluated here. The skip at 0x13 == 18 needs bits 1 and
            // 4 set and bit 0 clear; the other item classes use the same test.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val itemAlignedModifier = with(item) { modifier!!.fillParentMaxWidth(0.95f) }
                composer.startReplaceableGroup(-565550514)
                val currentDensity = density
                // The remembered setter is rebuilt when density changes, because its pixel-to-dp
                // conversion uses it; `sizeState` is not part of the key.
                val invalid = composer.changed(currentDensity)
                var onSized = composer.rememberedValue()
                if (invalid || onSized === Composer.Empty) {
                    onSized = MeasuredSizeSetter(currentDensity, sizeState, 0)
                    composer.updateRememberedValue(onSized)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeCallback = onSized as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                composeValue(composer) { LogCard(
                    labelRes,
                    modifier = itemAlignedModifier.onSizeChanged(sizeCallback),
                    tag = tag,
                    message = message
                ) }
            }
        }
    }

    /**
     * Banner half the row's width whose height follows `sizeState`, so it tracks the tag card's
     * measured height. Reading `sizeState.value` during composition recomposes the item when that
     * height changes. Before the first measurement, the height is 0 dp.
     */
    class TotalItem(
        @JvmField val sizeState: MutableState<Dp>,
        @JvmField val total: Long?
    ) : Function3<LazyItemScope, Composer, Int, Unit> {
        override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val creditSuffix = composeValue(composer) { stringResource(2131952737) }
                // A null `total` appears as the text "null" in the description.
                val contentDescription = "${total} $creditSuffix"
                val totalLabel = composeValue(composer) { stringResource(2131952736) }
                val itemAlignedModifier = with(item) { Modifier.fillParentMaxWidth(0.5f) }
                // `sizeState.value.value` unwraps the `Dp` to its float, and `.dp` wraps it again,
                // so the banner height equals the stored dp value.
                TitledBanner(
                    2131231843,
                    0,
                    0,
                    composer,
                    itemAlignedModifier.height(sizeState.value.value.dp),
                    contentDescription,
                    totalLabel
                )
            }
        }
    }

    /**
     * Amount counterpart of `TotalItem`. The description is a string resource filled with the
     * formatted amount and the currency, and the height is read from `sizeState` the same way.
     */
    class AmountItem(
        @JvmField val amount: Double,
        @JvmField val currency: String,
        @JvmField val sizeState: MutableState<Dp>
    ) : Function3<LazyItemScope, Composer, Int, Unit> {
        override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val contentDescription = composeValue(composer) { stringResource(
                    2131953002,
                    formatAmount(amount, 0, null, 7), currency
                ) }
                val subText = composeValue(composer) { stringResource(2131952999) }
                val itemAlignedModifier = with(item) { Modifier.fillParentMaxWidth(0.5f) }
                TitledBanner(
                    2131231389,
                    0,
                    0,
                    composer,
                    itemAlignedModifier.height(sizeState.value.value.dp),
                    contentDescription,
                    subText
                )
            }
        }
    }

    /**
     * Loading counterpart of `RewardTagItem`: 90% of the row's width, reporting its measured
     * height into `sizeState` through `MeasuredSizeSetter` mode 0.
     */
    class ShimmerItem(
        @JvmField val shimmerState: ShimmerState,
        @JvmField val modifier: Modifier?,
        @JvmField val density: Density,
        @JvmField val sizeState: MutableState<Dp>
    ) : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val itemAlignedModifier = with(item) { modifier!!.fillParentMaxWidth(0.9f) }
                composer.startReplaceableGroup(-293727087)
                val currentDensity = density
                val invalid = composer.changed(currentDensity)
                var onSized = composer.rememberedValue()
                // The setter is rebuilt only on a density change or on first composition.
                if (invalid || onSized === Composer.Empty) {
                    onSized = MeasuredSizeSetter(currentDensity, sizeState, 0)
                    composer.updateRememberedValue(onSized)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeCallback = onSized as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                composeValue(composer) { app.coin.composition.ShimmerPlaceholder(
                    shimmerState,
                    itemAlignedModifier.onSizeChanged(sizeCallback)
                ) }
            }
        }
    }

    /**
     * Indexed item builder that draws an `ActionPanel` half the row's width, at the height held in
     * `sizeState`.
     */
    class ShimmerItems(
        @JvmField val shimmerState: ShimmerState,
        @JvmField val sizeState: MutableState<Dp>
    ) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
            // The skip mask here is 0x83 == 130: bits 1 and 7 set and bit 0 clear.
            if ((dirty and 0x83) == 130 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanionFlag = Modifier
                val itemAlignedModifier = with(item) { Modifier.fillParentMaxWidth(0.5f) }
                ActionPanel(
                    0,
                    0,
                    composer,
                    itemAlignedModifier.height(sizeState.value.value.dp),
                    shimmerState
                )
            }
        }
    }
}

/** Source-form entry to RewardScreens.RewardCard for composable callers. */
@androidx.compose.runtime.Composable
fun RewardCard(
    rewardAmount: Long?,
    progress: Double,
    rewardLabelRes: Int,
    rewardTag: String,
    rewardMessage: String,
    currency: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
) = RewardScreens.RewardCard(
    rewardAmount, progress, rewardLabelRes, rewardTag, rewardMessage, currency, modifier, contentPadding, listState,
    androidx.compose.runtime.currentComposer, 0, 0
)
