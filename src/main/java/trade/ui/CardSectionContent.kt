/*
 * Draws a shimmer placeholder card as ColumnScope content by driving the Composer directly. A
 * column node with 16 dp padding and 8 dp spacing holds three O1_2.b calls with empty strings and
 * spacers between them, then a nested row node with two more calls, ConvertUtils.runSequence and a
 * PercentageSelector row. Each placeholder gets the theme's surface color and the one ShimmerState
 * through shimmerModifier. Both nodes open the same way: group, key hash and locals, create or
 * reuse the node, set policy and locals, apply the modifier, then open a child group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package trade.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.banner.SpacerSizesKt
import app.dispatch.ConvertUtils
import app.theme2.ThemeAccessors
import app.ui.amount.PercentageSelector
import app.ui.modal.O1_2
import nodes.CompositeKeyHashes
import nodes.NodeUpdaters
import typography.TextStyles
import ui.shimmer.ShimmerState
import ui.shimmer.shimmerModifier

@Suppress("UnusedParameter", "LongMethod")
class CardSectionContent(
    val colors: ShimmerState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 4 of changed is set, bit 0 is clear and the composer is skipping;
        // e.g. changed 16 gives 16 and 17 = 16, while 17 or 0 compose.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(16.dp)
            // 8 dp serves as the column's arrangement spacing, the spacer after the header line
            // and the vertical padding of both body lines, so changing it moves all three.
            val spacing = 8.dp
            val verticalArrangement = Arrangement.spacedBy(spacing)
            // Column node holding the placeholder lines
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = Z.n_2.a(verticalArrangement, C0.b_2.a_2.l, composer)
            composer.startReplaceableGroup(-1323940314)
            // Read before the node opens and written onto it below.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a node is built from factory; on recomposition the node already
            // in this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the policy and locals only on insertion or when the value differs
            // from what the node last got.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten on insertion or whenever the remembered value no longer
            // matches it.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            // Applies the 16 dp padding modifier to the node before any child is emitted.
            columnContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val headerStyle = TextStyles.header(ThemeAccessors.getTypography(composer).body1)
            // The header line spans 40% of the available width; e.g. a 360 dp column less 2 × 16
            // dp padding leaves 328 dp, so about 131 dp.
            val firstLineModifier = Modifier.fillMaxWidth(0.4f)
            val shimmerBaseColor = ThemeAccessors.getColors(composer).surface
            O1_2.b(
                "",
                shimmerModifier(firstLineModifier, shimmerBaseColor, colors),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                headerStyle,
                composer,
                6,
                0,
                65532,
            )
            SpacerSizesKt.spacerHeight(spacing, composer, 6)
            val bodyStyle = TextStyles.body(ThemeAccessors.getTypography(composer).body2)
            // Body lines fill the full width, and padding(vertical = spacing) chained after
            // shimmerModifier adds 8 dp above and below each.
            O1_2.b(
                "",
                shimmerModifier(Modifier.fillMaxWidth(), ThemeAccessors.getColors(composer).surface, colors)
                    .padding(vertical = spacing),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle,
                composer,
                6,
                0,
                65532,
            )
            // 4 dp separates the two body lines and pads the row vertically.
            val smallSpacing = 4.dp
            SpacerSizesKt.spacerHeight(smallSpacing, composer, 6)
            val secondBodyStyle = TextStyles.body(ThemeAccessors.getTypography(composer).body2)
            O1_2.b(
                "",
                shimmerModifier(Modifier.fillMaxWidth(), ThemeAccessors.getColors(composer).surface, colors)
                    .padding(vertical = spacing),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                secondBodyStyle,
                composer,
                6,
                0,
                65532,
            )
            SpacerSizesKt.spacerHeight(12.dp, composer, 6)
            val rowModifier = Modifier.fillMaxWidth().padding(vertical = smallSpacing)
            val horizontalArrangement = Arrangement.f
            // Row node with the two short placeholders
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Z.m0_2.a(horizontalArrangement, C0.b_2.a_2.i, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Policy and locals go through one helper here; a true result, or a remembered hash
            // that differs, triggers the key-hash update.
            if (NodeUpdaters.setPolicyAndLocals(
                    composer,
                    rowPolicy,
                    setMeasurePolicy,
                    composer,
                    rowLocals,
                    setCompositionLocals,
                ) || composer.rememberedValue() != rowKeyHash
            ) {
                CompositeKeyHashes.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            rowContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowStartStyle = TextStyles.detail(ThemeAccessors.getTypography(composer).caption)
            // The two row lines take 30% and 40% of the width the row offers them, both in the
            // caption-based detail style.
            O1_2.b(
                "",
                shimmerModifier(Modifier.fillMaxWidth(0.3f), ThemeAccessors.getColors(composer).surface, colors),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                rowStartStyle,
                composer,
                6,
                0,
                65532,
            )
            val rowEndStyle = TextStyles.detail(ThemeAccessors.getTypography(composer).caption)
            O1_2.b(
                "",
                shimmerModifier(Modifier.fillMaxWidth(0.4f), ThemeAccessors.getColors(composer).surface, colors),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                rowEndStyle,
                composer,
                6,
                0,
                65532,
            )
            // These two calls come before the closing calls, so whatever they emit lands inside
            // the row's child group; PercentageRow gets the same colors.
            ConvertUtils.runSequence(composer)
            PercentageSelector.PercentageRow(0, 2, composer, null, colors)
            // Closes the row in reverse of its opening: child group, node, the -1323940314 group,
            // then the 693286680 group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
