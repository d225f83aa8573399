/*
 * Draws a loading placeholder for a summary card by emitting layout nodes directly into the
 * Composer: a full-width box holds a padded row, and the row holds two columns of shimmering bars.
 * Every node is built in the same order: open two replaceable groups, create or reuse the node,
 * supply its measure policy and composition locals, set its key hash when needed, then emit its
 * children. Groups and nodes close in exact reverse order, which is what nests the columns inside
 * the row and the row inside the box. The single ShimmerState given to the constructor drives
 * every bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.filter3

import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import components.ShimmerBox
import ui.shimmer.ShimmerState
import shimmer.shimmer
import app.theme2.StyleLocal
import app.theme2.Style
import typography.emphasized

/** ZCard content with shimmer placeholders for the summary rows. */
class SummaryCardContent(val colors: ShimmerState) : Function3<ColumnScope, Composer, Int, Unit> {
	override operator fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
		// The method skips only when the bits masked by 0x11 equal 16 (bit 4 set, bit 0 clear) and
		// the composer allows skipping. For example, changed = 0x12 skips, while 0x11 or 0
		// recomposes.
		if ((changed and 0x11) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = Modifier
			val boxModifier = androidx.compose.foundation.layout.c_2.a(
				modifier.fillMaxWidth(),
				IntrinsicSize.Min
			)
			val shimmerState = colors

			// Outer box
			composer.startReplaceableGroup(733328855)
			val boxPolicy = Z.g_2.c(C0.b_2.a_2.a, false, composer)
			composer.startReplaceableGroup(-1323940314)
			val boxKeyHash = composer.compoundKeyHash
			val boxLocals = composer.currentCompositionLocalMap
			val constructor = ComposeUiNode.Constructor
			val boxContent = V0.u_2.b(boxModifier)
			// If l() is not a Applier, invalidApplier() runs and a NullPointerException is thrown;
			// nothing below runs then.
			if (composer.applier !is Applier) {
				invalidApplier()
				throw NullPointerException()
			}
			// When inserting (first composition), a new node is built from the ComposeUiNode
			// constructor. On later passes the node already at this position is reused.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			val setPolicy = ComposeUiNode.SetMeasurePolicy
			// Updater.set runs the setter only when inserting or when the value differs from the
			// stored one, so calling it on every pass is cheap.
			Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
			val setLocals = ComposeUiNode.SetResolvedCompositionLocals
			Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
			val setKeyHash = ComposeUiNode.SetCompositeKeyHash
			// The key hash is written only on insertion or when the remembered value differs from
			// the current compoundKeyHash.
			if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
				F2.c_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, boxContent, SkippableUpdater(composer), composer, 2058660585)

			// Row holding the two placeholder columns
			val rowModifier = modifier.padding(16f.dp, 12f.dp).fillMaxWidth()
			val rowArrangement = Z.b_2.f
			composer.startReplaceableGroup(693286680)
			val rowPolicy = Z.m0_2.a(rowArrangement, C0.b_2.a_2.i, composer)
			composer.startReplaceableGroup(-1323940314)
			val rowKeyHash = composer.compoundKeyHash
			val rowLocals = composer.currentCompositionLocalMap
			val rowContent = V0.u_2.b(rowModifier)
			if (composer.applier !is Applier) {
				invalidApplier()
				throw NullPointerException()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			// The call receives both the policy and the locals together with their setters. A true
			// result, or a stale remembered hash, forces the key hash to be written.
			if (F2.g_2.f(composer, rowPolicy, setPolicy, composer, rowLocals, setLocals) || composer.rememberedValue() != rowKeyHash) {
				F2.c_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

			// Start column
			val gap = 4f
			val startArrangement = Arrangement.spacedBy(gap.dp)
			composer.startReplaceableGroup(-483455358)
			val startPolicy = Z.n_2.a(startArrangement, C0.b_2.a_2.l, composer)
			composer.startReplaceableGroup(-1323940314)
			val startKeyHash = composer.compoundKeyHash
			val startLocals = composer.currentCompositionLocalMap
			val startContent = V0.u_2.b(modifier)
			if (composer.applier !is Applier) {
				invalidApplier()
				throw NullPointerException()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			if (F2.g_2.f(composer, startPolicy, setPolicy, composer, startLocals, setLocals) || composer.rememberedValue() != startKeyHash) {
				F2.c_2.b(startKeyHash, composer, startKeyHash, setKeyHash)
			}
			co.belrabex.hyperkyc.core.hv.a_2.f(0, startContent, SkippableUpdater(composer), composer, 2058660585)
			val localStyle = StyleLocal.localStyle
			// Style is read from the composition local, so theme changes recompose these bars.
			// Each consume call must stay inside this composition.
			val bodyStyle = (composer.consume(localStyle) as Style).typography.body
			// The start column holds two bars: a body-styled one at 40% of the width and a
			// caption-styled one at 30%. Both are tinted with the theme placeholder colour through
			// shimmer.
			app.ui.modal.O1_2.b(
				"",
				(shimmer(modifier, (composer.consume(localStyle) as Style).colors.placeholder, shimmerState)).fillMaxWidth(0.4f),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65532
			)
			val captionStyle = (composer.consume(localStyle) as Style).typography.caption
			app.ui.modal.O1_2.b(
				"",
				(shimmer(modifier, (composer.consume(localStyle) as Style).colors.placeholder, shimmerState)).fillMaxWidth(0.3f),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65532
			)
			// Closes the start column: its innermost group, its node, then its two replaceable
			// groups. After this, the end column becomes a sibling inside the row.
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()

			// End column
			val endArrangement = Arrangement.spacedBy(gap.dp)
			val endAlignment = C0.b_2.a_2.n
			composer.startReplaceableGroup(-483455358)
			val endPolicy = Z.n_2.a(endArrangement, endAlignment, composer)
			composer.startReplaceableGroup(-1323940314)
			val endKeyHash = composer.compoundKeyHash
			val endLocals = composer.currentCompositionLocalMap
			val endContent = V0.u_2.b(modifier)
			if (composer.applier !is Applier) {
				invalidApplier()
				throw NullPointerException()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(constructor)
			} else {
				composer.useNode()
			}
			if (F2.g_2.f(composer, endPolicy, setPolicy, composer, endLocals, setLocals) || composer.rememberedValue() != endKeyHash) {
				F2.c_2.b(endKeyHash, composer, endKeyHash, setKeyHash)
			}
			endContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
			// For the end column, the content group is opened explicitly here and closed by the
			// first endReplaceableGroup after ShimmerBox.
			composer.startReplaceableGroup(2058660585)
			val emphasizedStyle = emphasized((composer.consume(localStyle) as Style).typography.body)
			app.ui.modal.O1_2.b(
				"",
				(shimmer(modifier, (composer.consume(localStyle) as Style).colors.placeholder, shimmerState)).fillMaxWidth(0.4f),
				0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emphasizedStyle, composer, 6, 0, 65532
			)
			// A shorter ShimmerBox at 20% of the width sits under the emphasized bar and uses the
			// same shimmer state.
			ShimmerBox(48, 4, composer, modifier.fillMaxWidth(0.2f), shimmerState, false)
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()

			// Closes the row only after both columns have ended, so both columns remain its
			// children.
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()

			// Closes the outer box last, which balances the first groups opened in this method.
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
		}
	}
}
