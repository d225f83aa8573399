@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.durations

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import composition.ComposeErrors
import composition.ComposerSetter
import groups.MapBuilder
import layouts.BoxMeasurePolicy
import layouts.CardScope
import layouts.ColumnLayout
import measuring.CollectionUtils
import nodes.NodeUpdater
import app.logging.ServiceProviders
import rows.HashUtils
import ui.shimmer.ShimmerModifierKt
import ui.shimmer.ShimmerState
import app.dispatch.ConvertUtils
import app.ui.modal.ColorKeys
import androidx.compose.material3.Text
import app.ui.modal.TextStyleLocals

/**
 * Every placeholder in this card takes the same shimmerState, so the header, media block and items
 * are all driven by one state.
 */
class ZCardContent(val shimmerState: ShimmerState) :
    Function3<CardScope, Composer, Int, Unit> {

    override operator fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked bits equal exactly 0x10 and the composer allows
        // skipping. Any other combination runs it again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each start call here must be closed by a matching end call in reverse order. The closing
        // calls at the bottom pair with the column's opening calls, and an unbalanced group breaks
        // the composer.
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val columnContent = CollectionUtils.materializerOf(modifier)
        // Checks the applier before any node is created or reused.
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion. Later passes reuse the existing node, so its
        // setters run against the same instance.
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposerSetter.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposerSetter.set(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value.
        // This avoids an update on every pass.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ServiceProviders.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        // Header row
        val spacing = 8.dp
        // The header row and the items row share this 8dp gap and the 16dp/12dp paddings below, so
        // both rows line up.
        val headerArrangement = Arrangement.spacedBy(spacing)
        val rowAlignment = Alignment.CenterVertically
        val fullWidth = modifier.fillMaxWidth()
        val state = shimmerState
        val shimmering = ShimmerModifierKt.shimmer(fullWidth, null, state, 1)
        val horizontalPadding = 16.dp
        val verticalPadding = 12.dp
        val headerModifier = shimmering.padding(horizontalPadding.dp, verticalPadding.dp)
        val headerPolicy = HashUtils.rowMeasurePolicy(
            composer,
            693286680,
            headerArrangement,
            rowAlignment,
            composer,
            -1323940314
        )
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerContent = CollectionUtils.materializerOf(headerModifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        // The key hash is also written when applying the policy or locals reports a change, not
        // only on a hash mismatch.
        if (NodeUpdater.applyPolicyAndLocals(composer, headerPolicy, setMeasurePolicy, composer, headerLocals, setLocals) ||
            composer.rememberedValue() != headerKeyHash
        ) {
            ServiceProviders.setKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        co.belrabex.hyperkyc.core.hv.a_2.f(0, headerContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        Text.render(
            "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer.consume(TextStyleLocals.local).headerStyle,
            composer,
            6,
            0,
            65534
        )
        // Closes the header row's groups and node before the media block starts, so that block
        // becomes a sibling inside the column.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // 16:9 placeholder
        BoxMeasurePolicy.box(
            ShimmerModifierKt.shimmerBackground(
                (modifier.fillMaxWidth().aspectRatio(1.7777778f)).padding(horizontalPadding.dp),
                composer.consume(ColorKeys.local).mediaColor,
                state
            ),
            composer,
            0
        )

        // Row of five equal-weight placeholders
        val itemsArrangement = Arrangement.spacedBy(spacing)
        val itemsModifier = modifier.padding(horizontalPadding.dp, verticalPadding.dp)
        val itemsPolicy = HashUtils.rowMeasurePolicy(
            composer,
            693286680,
            itemsArrangement,
            rowAlignment,
            composer,
            -1323940314
        )
        val itemsKeyHash = composer.compoundKeyHash
        val itemsLocals = composer.currentCompositionLocalMap
        val itemsContent = CollectionUtils.materializerOf(itemsModifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        if (NodeUpdater.applyPolicyAndLocals(composer, itemsPolicy, setMeasurePolicy, composer, itemsLocals, setLocals) ||
            composer.rememberedValue() != itemsKeyHash
        ) {
            ServiceProviders.setKeyHash(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
        }
        MapBuilder.startContent(
            0,
            itemsContent,
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            2058660585,
            -1300377661
        )
        // Five items spaced 8dp apart leave four gaps of 32dp in total. Equal weights of 1 split
        // the remaining width into five equal shares.
        for (i in 0 until 5) {
            val weight = 1.0f
            // Written as a negated comparison so that NaN is rejected as well as zero and negative
            // values.
            if (!(weight > 0.0f)) {
                val message = ConvertUtils.concat(
                    "invalid weight ",
                    weight,
                    "; must be greater than zero"
                )
                throw IllegalArgumentException(message.toString())
            }
            // A weight above Float.MAX_VALUE is clamped to it. True fills the whole weighted
            // share.
            val weightElement = LayoutWeightElement(
                if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                true
            )
            val itemModifier = (ShimmerModifierKt.shimmerBackground(
                    weightElement,
                    composer.consume(ColorKeys.local).itemColor,
                    state
                )).padding(spacing.dp)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxMeasurePolicy.measurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxConstructor = ComposeUiNode.Constructor
            val boxContent = CollectionUtils.materializerOf(itemModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(boxConstructor) else composer.useNode()
            ComposerSetter.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetter.set(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val boxSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ServiceProviders.setKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, boxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            Text.render(
                "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(TextStyleLocals.local).itemStyle,
                composer,
                6,
                0,
                65534
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // Closes the items row and then the outer column, in the reverse order of their start
        // calls.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
