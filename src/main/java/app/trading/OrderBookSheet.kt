@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.setup.ActionLambda
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import components.BottomSheets
import app.banner.Buttons
import containers.BottomContainers
import derivation.DerivedValueLambda
import groups.NodeGroups
import groups.ReplaceableGroups
import keyhash.CompositeKeyHashes
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ComposableLambdas
import layout.ColumnMeasurePolicies
import layout.ContainerScope
import lazylist.LazyListStateFactory
import androidx.compose.material3.SheetState
import measure.Materializers
import node.UiNode
import resources.StringResources
import runtime.ComposeErrors
import runtime.CompositionScopes
import runtime.ScopeCanceller
import runtime.SnapshotStates
import scopes.ScopeCancellers
import shape.CornerShapes
import ui.shimmer.ShimmerState
import shimmer.ShimmerStates
import tabs.TradeBookPagers
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo

/**
 * Shows the order book pager in a bottom sheet with a header. When bit 2048 of defaultFlags is
 * set, modifier falls back to Modifier. When bits 4096 and 8192 are set, shimmerState and state
 * are replaced by remembered defaults.
 */
public fun showSheet(
    sheetState: SheetState,
    pagerState: PagerState,
    currency: String,
    coin: String,
    priceDigits: Int,
    amountDigits: Int,
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    tradesItemList: List<TradesUIInfo>,
    onTabSelect: Function1<Int, Unit>,
    onCloseClick: Function0<Unit>,
    modifier: Modifier?,
    shimmerState: ShimmerState?,
    state: TradeBookBottomSheetState?,
    composer: Composer,
    changedFlags: Int,
    changedFlags1: Int,
    defaultFlags: Int
) {
    var modifier = modifier
    var shimmerState = shimmerState
    var state = state
    // Each parameter owns a three-bit slot that starts at bit 1 and moves up three bits per
    // parameter. In a slot, 2 means unchanged, 4 changed and 6 defaulted. Ten parameters fill
    // dirty up to bit 30, and the rest go in dirty1.
    val composer = composer.startRestartGroup(1871767380)
    // Change flags for the first ten parameters
    var dirty: Int
    if (defaultFlags and 1 != 0) {
        dirty = changedFlags or 6
    } else if (changedFlags and 6 == 0) {
        // The composer is asked only when the caller left the slot at zero. A value the caller
        // already reported is kept.
        dirty = (if (composer.changed(sheetState)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if (defaultFlags and 2 != 0) {
        dirty = dirty or 48
    } else if (changedFlags and 48 == 0) {
        dirty = dirty or (if (composer.changed(pagerState)) 32 else 16)
    }
    if (defaultFlags and 4 != 0) {
        dirty = dirty or 384
    } else if (changedFlags and 384 == 0) {
        dirty = dirty or (if (composer.changed(currency)) 256 else 128)
    }
    if (defaultFlags and 8 != 0) {
        dirty = dirty or 3072
    } else if (changedFlags and 3072 == 0) {
        dirty = dirty or (if (composer.changed(coin)) 2048 else 1024)
    }
    if (defaultFlags and 16 != 0) {
        dirty = dirty or 24576
    } else if (changedFlags and 24576 == 0) {
        dirty = dirty or (if (composer.changed(priceDigits)) 16384 else 8192)
    }
    if (defaultFlags and 32 != 0) {
        dirty = dirty or 196608
    } else if (changedFlags and 196608 == 0) {
        dirty = dirty or (if (composer.changed(amountDigits)) 131072 else 65536)
    }
    if (defaultFlags and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changedFlags and 1572864 == 0) {
        dirty = dirty or (if (composer.changedInstance(asksItemsList)) 1048576 else 524288)
    }
    if (defaultFlags and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changedFlags and 12582912 == 0) {
        dirty = dirty or (if (composer.changedInstance(bidsItemsList)) 8388608 else 4194304)
    }
    if (defaultFlags and 256 != 0) {
        dirty = dirty or 100663296
    } else if (changedFlags and 100663296 == 0) {
        dirty = dirty or (if (composer.changedInstance(tradesItemList)) 67108864 else 33554432)
    }
    if (defaultFlags and 512 != 0) {
        dirty = dirty or 805306368
    } else if (changedFlags and 805306368 == 0) {
        dirty = dirty or (if (composer.changedInstance(onTabSelect)) 536870912 else 268435456)
    }
    // Change flags for the remaining parameters
    var dirty1: Int
    if (defaultFlags and 1024 != 0) {
        dirty1 = changedFlags1 or 6
    } else if (changedFlags1 and 6 == 0) {
        dirty1 = (if (composer.changedInstance(onCloseClick)) 4 else 2) or changedFlags1
    } else {
        dirty1 = changedFlags1
    }
    val modifierDefault = defaultFlags and 2048
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 48
    } else if (changedFlags1 and 48 == 0) {
        dirty1 = dirty1 or (if (composer.changed(modifier)) 32 else 16)
    }
    if (changedFlags1 and 384 == 0) {
        // shimmerState and state never get the 6 pattern. When defaulted they are reported as
        // unchanged (128, 1024), because their values come from remember below.
        dirty1 = dirty1 or (if (defaultFlags and 4096 == 0 && composer.changed(shimmerState)) 256 else 128)
    }
    if (changedFlags1 and 3072 == 0) {
        dirty1 = dirty1 or (if (defaultFlags and 8192 == 0 && composer.changedInstance(state)) 2048 else 1024)
    }
    // 306783378 is 2 in each of the ten slots, and the mask adds bit 0. Skipping needs bit 0 clear
    // and no slot reading 4 alone; 6 and 2 both pass because bit 1 is set. 1170 is the same
    // pattern for the four slots of dirty1.
    if (dirty and 306783379 == 306783378 && dirty1 and 1171 == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // Bit 0 set marks a restart. If the defaults are still valid, the defaults group is
        // skipped and the earlier remembered values stand.
        if (changedFlags and 1 != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if (defaultFlags and 4096 != 0) {
                // -897 is the complement of 896 and clears the shimmerState slot. -7169 clears the
                // state slot the same way, so remembered defaults never count as changed.
                dirty1 = dirty1 and -897
            }
            if (defaultFlags and 8192 != 0) {
                dirty1 = dirty1 and -7169
            }
        } else {
            // Rebinding these locals also changes what the restart scope below captures.
            if (modifierDefault != 0) {
                modifier = Modifier
            }
            if (defaultFlags and 4096 != 0) {
                shimmerState = ShimmerStates.rememberShimmerState(composer)
                dirty1 = dirty1 and -897
            }
            if (defaultFlags and 8192 != 0) {
                // Builds a remembered coroutine scope and two list states, then a
                // TradeBookBottomSheetState keyed on all three.
                composer.startReplaceableGroup(1772427484)
                val empty = Composer.Companion.Empty
                val current = ReplaceableGroups.startGroupsAndRemembered(composer, 773894976, -492369756)
                // The scope is created on the first composition only and reused afterwards.
                val canceller = if (current === empty) {
                    ScopeCancellers.rememberCanceller(
                        CompositionScopes.createCompositionCoroutineScope(EmptyCoroutineContext, composer),
                        composer
                    )
                } else {
                    current
                }
                composer.endReplaceableGroup()
                val coroutineScope = (canceller as ScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                val lazyListState = LazyListStateFactory.rememberLazyListState(composer)
                val lazyListState2 = LazyListStateFactory.rememberLazyListState(composer)
                composer.startReplaceableGroup(-1723686816)
                val stateChanged = composer.changed(coroutineScope) or composer.changed(lazyListState) or
                    composer.changed(lazyListState2)
                var current2 = composer.rememberedValue()
                // Rebuilt only when the scope or either list state is a different instance;
                // otherwise the remembered one is reused.
                if (stateChanged || current2 === empty) {
                    current2 = TradeBookBottomSheetState(lazyListState2, lazyListState, coroutineScope)
                    composer.updateRememberedValue(current2)
                }
                state = current2 as TradeBookBottomSheetState
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                dirty1 = dirty1 and -7169
            }
        }
        composer.endDefaults()
        val title = StringResources.stringResource(2131952450, composer)
        val paddingValues = PaddingValues(0.0f.dp, 12.0f.dp, 0.0f.dp, 0.0f.dp)
        val state2 = state
        val shimmerState2 = shimmerState
        // (dirty and 14) forwards sheetState's slot as the first argument. dirty1's modifier slot
        // (bits 4–6) shifted left by 3 lands in bits 7–9, the third argument, where modifier is
        // passed.
        BottomSheets.ZBottomSheetWithHeader(
            sheetState,
            title,
            modifier,
            null,
            null,
            null,
            0,
            0,
            false,
            null,
            null,
            paddingValues,
            ComposableLambdas.composableLambda(composer, 918776689, { columnScope: ColumnScope, composer2: Composer, changed: Int ->
                if (changed and 17 == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    composer2.startReplaceableGroup(-740403358)
                    val state3 = state2
                    // The wrapped tab callback is rebuilt only when state or onTabSelect changes,
                    // so the pager otherwise receives the same instance across recompositions.
                    val changed5 = composer2.changedInstance(state3) or composer2.changed(onTabSelect)
                    var next = composer2.rememberedValue()
                    if (changed5 || next === Composer.Companion.Empty) {
                        next = ActionLambda(6, state3, onTabSelect)
                        composer2.updateRememberedValue(next)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onTabSelected = next as Function1<Int, Unit>
                    composer2.endReplaceableGroup()
                    // shimmerState and state are non-null only when defaulted or passed in. An
                    // explicit null throws here.
                    orderBookPager(
                        pagerState,
                        currency,
                        coin,
                        priceDigits,
                        amountDigits,
                        asksItemsList,
                        bidsItemsList,
                        tradesItemList,
                        onTabSelected,
                        onCloseClick,
                        shimmerState2!!,
                        state3!!.orderBookListState,
                        state3.tradesListState,
                        null,
                        composer2,
                        0,
                        0,
                        8192
                    )
                }
            }),
            composer,
            (dirty and 14) or ((dirty1 shl 3) and 896),
            432,
            2040
        )
    }
    // A non-null scope can be restarted. It replays the original flags with the arguments as they
    // stand after defaults were applied.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(TradeBookSheetInvoker(
            sheetState,
            pagerState,
            currency,
            coin,
            priceDigits,
            amountDigits,
            asksItemsList,
            bidsItemsList,
            tradesItemList,
            onTabSelect,
            onCloseClick,
            modifier,
            shimmerState,
            state,
            changedFlags,
            changedFlags1,
            defaultFlags
        ))
    }
}

/**
 * Lays out the tab row, the weighted pager and the bottom close button in a column. Slots follow
 * the same three-bit scheme as showSheet, and modifier is the only parameter replaced when
 * defaulted (bit 8192).
 */
public fun orderBookPager(
    pagerState: PagerState,
    currency: String,
    coin: String,
    tabIndex: Int,
    tabCount: Int,
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    tradesItemList: List<TradesUIInfo>,
    onTabSelect: Function1<Int, Unit>,
    onCloseClick: Function0<Unit>,
    shimmerState: ShimmerState,
    orderBookListState: LazyListState,
    tradesListState: LazyListState,
    modifier: Modifier?,
    composer: Composer,
    changedFlags: Int,
    changedFlags1: Int,
    defaultFlags: Int
) {
    var modifier = modifier
    val composer = composer.startRestartGroup(-323206240)
    // Change flags for the first ten parameters
    var dirty: Int
    if (defaultFlags and 1 != 0) {
        dirty = changedFlags or 6
    } else if (changedFlags and 6 == 0) {
        dirty = (if (composer.changed(pagerState)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if (defaultFlags and 2 != 0) {
        dirty = dirty or 48
    } else if (changedFlags and 48 == 0) {
        dirty = dirty or (if (composer.changed(currency)) 32 else 16)
    }
    if (defaultFlags and 4 != 0) {
        dirty = dirty or 384
    } else if (changedFlags and 384 == 0) {
        dirty = dirty or (if (composer.changed(coin)) 256 else 128)
    }
    if (defaultFlags and 8 != 0) {
        dirty = dirty or 3072
    } else if (changedFlags and 3072 == 0) {
        dirty = dirty or (if (composer.changed(tabIndex)) 2048 else 1024)
    }
    if (defaultFlags and 16 != 0) {
        dirty = dirty or 24576
    } else if (changedFlags and 24576 == 0) {
        dirty = dirty or (if (composer.changed(tabCount)) 16384 else 8192)
    }
    if (defaultFlags and 32 != 0) {
        dirty = dirty or 196608
    } else if (changedFlags and 196608 == 0) {
        dirty = dirty or (if (composer.changedInstance(asksItemsList)) 131072 else 65536)
    }
    if (defaultFlags and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changedFlags and 1572864 == 0) {
        dirty = dirty or (if (composer.changedInstance(bidsItemsList)) 1048576 else 524288)
    }
    if (defaultFlags and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changedFlags and 12582912 == 0) {
        dirty = dirty or (if (composer.changedInstance(tradesItemList)) 8388608 else 4194304)
    }
    if (defaultFlags and 256 != 0) {
        dirty = dirty or 100663296
    } else if (changedFlags and 100663296 == 0) {
        dirty = dirty or (if (composer.changedInstance(onTabSelect)) 67108864 else 33554432)
    }
    if (defaultFlags and 512 != 0) {
        dirty = dirty or 805306368
    } else if (changedFlags and 805306368 == 0) {
        dirty = dirty or (if (composer.changedInstance(onCloseClick)) 536870912 else 268435456)
    }
    // Change flags for the remaining parameters
    var dirty1: Int
    if (defaultFlags and 1024 != 0) {
        dirty1 = changedFlags1 or 6
    } else if (changedFlags1 and 6 == 0) {
        dirty1 = (if (composer.changed(shimmerState)) 4 else 2) or changedFlags1
    } else {
        dirty1 = changedFlags1
    }
    if (defaultFlags and 2048 != 0) {
        dirty1 = dirty1 or 48
    } else if (changedFlags1 and 48 == 0) {
        dirty1 = dirty1 or (if (composer.changed(orderBookListState)) 32 else 16)
    }
    if (defaultFlags and 4096 != 0) {
        dirty1 = dirty1 or 384
    } else if (changedFlags1 and 384 == 0) {
        dirty1 = dirty1 or (if (composer.changed(tradesListState)) 256 else 128)
    }
    val modifierDefault = defaultFlags and 8192
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 3072
    } else if (changedFlags1 and 3072 == 0) {
        dirty1 = dirty1 or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // Same check as in showSheet: no slot may read 4 alone, and bit 0 must be clear.
    if (dirty and 306783379 == 306783378 && dirty1 and 1171 == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier = Modifier
        }
        // Remembered with no keys, so the derived state keeps the pagerState and list states from
        // the first composition. Its value is read as a Boolean for the bottom container.
        composer.startReplaceableGroup(134589509)
        var next = composer.rememberedValue()
        if (next === Composer.Companion.Empty) {
            next = SnapshotStates.derivedStateOf(DerivedValueLambda(2, pagerState, orderBookListState, tradesListState))
            composer.updateRememberedValue(next)
        }
        val it = next as State<*>
        composer.endReplaceableGroup()
        val modifier2 = modifier!!.fillMaxSize()
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val constructor = UiNode.Companion.nodeConstructor
        val materialize = Materializers.modifierMaterializerOf(modifier2)
        // Any other applier ends composition with an exception.
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
        Updater.set(composer, currentCompositionLocalMap, UiNode.Companion.setCompositionLocals)
        val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
        // The key hash is written when inserting or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            CompositeKeyHashes.updateKeyHash(
                currentCompositeKeyHash,
                composer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        materialize.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // onTabSelect's slot sits at bits 25–27. Shifting right by 21 and masking with 112 moves
        // it to bits 4–6.
        TradeBookPagers.TradeBookTabs(pagerState.currentPage, (dirty shr 21) and 112, 4, composer, null, onTabSelect)
        // Weight must be above zero or IllegalArgumentException is thrown. With 1.0 the check
        // always passes.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
        }
        // With fill set to true, the pager takes all height left in the column between the tabs
        // and the bottom container.
        val weightElement = LayoutWeightElement(1.0f, true)
        val pagerAlignment = Alignment.CenterHorizontally
        val orderBookContent = ComposableLambdas.composableLambda(composer, -1208401781, { columnScope: ColumnScope, composer2: Composer, changed: Int ->
            if (changed and 17 == 16 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TradeBookLists.orderBookList(
                    coin,
                    currency,
                    asksItemsList,
                    bidsItemsList,
                    null,
                    0.0f,
                    shimmerState,
                    orderBookListState,
                    composer2,
                    0,
                    48
                )
            }
        })
        val tradesContent = ComposableLambdas.composableLambda(composer, -1293211252, { columnScope: ColumnScope, composer2: Composer, changed: Int ->
            if (changed and 17 == 16 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TradeBookLists.tradesList(
                    coin,
                    currency,
                    tabIndex,
                    tabCount,
                    tradesItemList,
                    null,
                    0.0f,
                    shimmerState,
                    tradesListState,
                    composer2,
                    0,
                    96
                )
            }
        })
        // Currency's bits 4–6 shift to 1–3 and coin's bits 7–9 shift to 4–6, matching their first
        // and second argument positions. pagerState's bits 1–3 move left 15 to bits 16–18, the
        // sixth argument.
        val shifted = dirty shr 3
        TradeBookPagers.TradeBookPager(
            currency,
            coin,
            orderBookContent,
            tradesContent,
            weightElement,
            pagerState,
            pagerAlignment,
            false,
            false,
            composer,
            (shifted and 112) or ((shifted and 14) or 0x6d80d80) or ((dirty shl 15) and 0x70000),
            0
        )
        val f1 = 8.0f
        val shape = CornerShapes.cornerShape(f1, f1)
        BottomContainers.BottomComponentContainer(
            null,
            it.value as Boolean,
            0,
            0.0f,
            null,
            shape,
            ComposableLambdas.composableLambda(composer, 1906282959, { containerScope: ContainerScope, composer2: Composer, changed: Int ->
                if (changed and 17 == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    Buttons.button(
                        StringResources.stringResource(2131951836, composer2),
                        onCloseClick,
                        null,
                        null,
                        false,
                        null,
                        null,
                        true,
                        composer2,
                        12582912,
                        124
                    )
                }
            }),
            composer,
            1573248,
            25
        )
        // Closes the groups and node opened for the column above; the count must match the starts.
        NodeGroups.endColumnGroups(composer, false, true, false, false)
    }
    // Registers the restart with the stored arguments and the original flags.
    // OrderBookSheetInvoker adds bit 0 when replaying.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(OrderBookSheetInvoker(
            pagerState,
            currency,
            coin,
            tabIndex,
            tabCount,
            asksItemsList,
            bidsItemsList,
            tradesItemList,
            onTabSelect,
            onCloseClick,
            shimmerState,
            orderBookListState,
            tradesListState,
            modifier,
            changedFlags,
            changedFlags1,
            defaultFlags
        ))
    }
}
