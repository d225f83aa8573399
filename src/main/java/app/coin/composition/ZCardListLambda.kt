/*
 * Lays out a list of placeholder rows inside a column scope. invoke first checks the changed flags
 * and skips the whole group when allowed. Otherwise it opens groups, creates or reuses one layout
 * node, sets its properties, and then emits itemCount rows of full width and 42 dp height. Each
 * row's modifier goes to ComposeUtilsKt.applyIf with an odd-position flag and a remembered
 * ListItemActionLambda that applies shimmer. That lambda is cached in the slot table and rebuilt
 * only when state changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.ui.util.ComposeUtilsKt

class ZCardListLambda(
    val itemCount: Int,
    val state: ShimmerState
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // The mask keeps bits 0 and 4: changed = 0x10 gives 16 and may skip, while 0x11 gives
            // 17 and is not skipped here.
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-483455358)
            val baseModifier = Modifier
            val measurePolicy = Z.n_2.a(Arrangement.Top, C0.b_2.a_2.l, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val skippableContent = V0.u_2.b(baseModifier)
            // Throws NullPointerException unless composer.applier is a Applier.
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node comes from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // F2.c_2.b runs when composer.inserting is true or composer.rememberedValue() differs from
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                F2.c_2.b(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            val updater = SkippableUpdater<Any?>(composer)
            // i is incremented before the parity test, so the first row has i = 1 and counts as
            // odd.
            var i = 0
            E2.b0_2.e(0, skippableContent, updater, composer, 2058660585, -1973390416)
            // With an itemCount of 0 or below, the loop body never runs and no rows are emitted.
            // With 4, isOdd is true for rows 1 and 3 and false for rows 2 and 4.
            while (i < itemCount) {
                val itemModifier = baseModifier.fillMaxWidth().height(42.dp)
                i++
                // Every other row gets the shimmer modifier
                val isOdd = i % 2 != 0
                // The group key is the same on every pass, so each row's remembered lambda sits in
                // its own positional slot.
                composer.startReplaceableGroup(-1010603787)
                val stateChanged = composer.changed(state)
                var remembered = composer.rememberedValue()
                // A new ListItemActionLambda is stored only when stateChanged is true or the slot
                // holds Composer.Empty. Otherwise the earlier instance is reused.
                if (stateChanged || remembered === Composer.Empty) {
                    // Case 0 of ListItemActionLambda makes this lambda apply shimmer with the
                    // current state.
                    remembered = ListItemActionLambda(0, state)
                    composer.updateRememberedValue(remembered)
                }
                val shimmerModifier = remembered as Function1<*, *>
                composer.endReplaceableGroup()
                Z.g_2.a(ComposeUtilsKt.applyIf(itemModifier, isOdd, shimmerModifier), composer, 0)
            }
            T.c_2.i(composer)
        }
    }
}
