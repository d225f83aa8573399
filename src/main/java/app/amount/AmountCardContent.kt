@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.amount

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import E2.b0_2
import I0.S_2
import Z.m0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.modal.O1_2
import app.ui.modal.Q1_2
import app.ui.modal.R1_2
import app.ui.modal.k1_2
import app.ui.modal.l1_2
import ui.components.Dividers
import ui.components.Spacers
import ui.shimmer.ShimmerModifiers
import ui.shimmer.ShimmerState
import ui.style.ExtendedColors
import ui.style.StyleLocals
import ui.style.ThemeAssets
import ui.text.TextStyles

/**
 * Shimmer placeholder for the amount card. showDetail adds one extra detail line. The same
 * ShimmerState instance is passed to every placeholder, so all parts pulse in step.
 */
class AmountCardContent(
    val content: ShimmerState,
    val showDetail: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // E() is called only when (changed and 0x11) equals 16 and composer.skipping is true. Every
        // other flag value composes the full card.
        if ((changed and 0x11) == 16 && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // The value 16 sets the card padding and the spacer before the chip row, so changing
            // it affects both.
            val spacing16 = 16.0F
            val cardPadding = companion.padding(spacing16.dp)
            val columnAlignment = C0.b_2.a_2.m
            composer.startReplaceableGroup(-483455358)
            val columnArrangement = Arrangement.Top
            val columnPolicy = Z.n_2.a(columnArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = V0.u_2.b(cardPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                F2.c_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            // The value 12 sets both the top spacer and the spacer above the footer.
            val spacing12 = 12.0F
            Spacers.VerticalSpacer(spacing12, composer, 6)
            // The title and footer placeholders both take the extended secondaryText color. The
            // other placeholders pass 0L instead.
            val secondaryText = (composer.consume(StyleLocals.LocalExtendedColors) as ExtendedColors).secondaryText
            val typographyLocal = R1_2.a_5
            val titleStyle = (composer.consume(typographyLocal) as Q1_2).o
            val halfWidth = companion.fillMaxWidth(0.5F)
            val shapesLocal = l1_2.a_5
            val smallShape = (composer.consume(shapesLocal) as k1_2).a
            val shimmerState = content
            O1_2.b(
                "",
                ShimmerModifiers.shimmer(halfWidth, smallShape, shimmerState),
                secondaryText,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                6,
                0,
                65528
            )
            Spacers.VerticalSpacer(14.0F, composer, 6)
            // The intrinsic-height modifier applies to the inner column that groups the
            // icon/amount row with the divider below it.
            val intrinsicHeight = androidx.compose.foundation.layout.c_2.b(companion, IntrinsicSize.Max)
            composer.startReplaceableGroup(-483455358)
            val innerColumnPolicy = Z.n_2.a(columnArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerContent = V0.u_2.b(intrinsicHeight)
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (F2.g_2.f(composer, innerColumnPolicy, setMeasurePolicy, composer, innerLocals, setLocals) ||
                composer.rememberedValue() != innerKeyHash
            ) {
                F2.c_2.b(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            innerContent.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowModifier = companion.fillMaxWidth()
            val rowAlignment = C0.b_2.a_2.j
            val rowArrangement = Z.b_2.e
            composer.startReplaceableGroup(693286680)
            val rowPolicy = m0_2.a(rowArrangement, rowAlignment, composer)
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
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (F2.g_2.f(composer, rowPolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
                composer.rememberedValue() != rowKeyHash
            ) {
                F2.c_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            // Icon placeholder: the same shimmerState with shape f0.f_2.a, unlike the text
            // placeholders, which use theme shapes.
            Z.g_2.a(
                ShimmerModifiers.shimmer(
                    companion.size(32.0F.dp),
                    f0.f_2.a,
                    shimmerState
                ),
                composer,
                0
            )
            val spacing8 = 8.0F
            Spacers.HorizontalSpacer(spacing8, composer, 6)
            val amountStyle = e1.z_2.a(
                TextStyles.numberStyle((composer.consume(typographyLocal) as Q1_2).a),
                S_2.a_2.a(ThemeAssets.amount),
                0L,
                33554430
            )
            // "0.00" is the only visible text on the card. It fades with shimmerState.alpha, which
            // is read on every composition. The value must be a Number, or the cast throws
            // ClassCastException.
            O1_2.b(
                "0.00",
                F0.a_2.a((shimmerState.alpha.value as Number).toFloat(), companion),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                amountStyle,
                composer,
                6,
                0,
                65532
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The divider is one unit high and full width, and sits inside the inner column just
            // below the amount row.
            Dividers.AppDivider(
                ShimmerModifiers.defaultShimmer(
                    companion.fillMaxWidth().height(1.0F.dp),
                    null,
                    shimmerState,
                    1
                ),
                0L,
                composer,
                0,
                2
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val spacing24 = 24.0F
            Spacers.VerticalSpacer(spacing24, composer, 6)
            // The w/I pair brackets the showDetail branch, so the group is entered whether or not
            // the detail line is shown.
            composer.startReplaceableGroup(-1739298582)
            // When showDetail is false, the 24 spacer is followed directly by the 16 spacer, with
            // no detail placeholder between them.
            if (showDetail) {
                val detailStyle = (composer.consume(typographyLocal) as Q1_2).o
                // The detail placeholder spans 0.4 of the width, and the padding call passes 24
                // alongside 4.
                O1_2.b(
                    "",
                    (ShimmerModifiers.shimmer(
                            companion.fillMaxWidth(0.4F),
                            (composer.consume(shapesLocal) as k1_2).a,
                            shimmerState
                        )).padding(spacing24.dp, 4.0F.dp),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    detailStyle,
                    composer,
                    6,
                    0,
                    65532
                )
            }
            composer.endReplaceableGroup()
            Spacers.VerticalSpacer(spacing16, composer, 6)
            val chipArrangement = Arrangement.spacedBy(spacing8.dp)
            composer.startReplaceableGroup(693286680)
            val chipRowPolicy = m0_2.a(chipArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val chipKeyHash = composer.compoundKeyHash
            val chipLocals = composer.currentCompositionLocalMap
            val chipContent = V0.u_2.b(companion)
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (F2.g_2.f(composer, chipRowPolicy, setMeasurePolicy, composer, chipLocals, setLocals) ||
                composer.rememberedValue() != chipKeyHash
            ) {
                F2.c_2.b(chipKeyHash, composer, chipKeyHash, setKeyHash)
            }
            b0_2.e(0, chipContent, SkippableUpdater(composer), composer, 2058660585, 1882493237)
            // Four equally weighted placeholder chips
            for (chip in 0 until 4) {
                // The chip style is looked up again on each of the four iterations.
                val chipStyle = (composer.consume(R1_2.a_5) as Q1_2).o
                val weight = 1.0F
                // Weights must be strictly positive, and NaN also fails this test. Here the weight
                // is fixed at 1.0, so the check never throws.
                if (!(weight > 0.0)) {
                    val message = J.A_2.d("invalid weight ", weight, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                O1_2.b(
                    "",
                    (ShimmerModifiers.shimmer(
                            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                            (composer.consume(l1_2.a_5) as k1_2).a,
                            shimmerState
                        )).padding(spacing8.dp),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    chipStyle,
                    composer,
                    6,
                    0,
                    65532
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            Spacers.VerticalSpacer(spacing12, composer, 6)
            // The footer spans the full width but uses the theme's b shape, not the a shape used
            // by the other placeholders.
            val footerColor = (composer.consume(StyleLocals.LocalExtendedColors) as ExtendedColors).secondaryText
            val footerStyle = (composer.consume(R1_2.a_5) as Q1_2).k
            O1_2.b(
                "",
                (ShimmerModifiers.shimmer(
                        companion.fillMaxWidth(),
                        (composer.consume(l1_2.a_5) as k1_2).b,
                        shimmerState
                    )).padding(spacing8.dp),
                footerColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                footerStyle,
                composer,
                6,
                0,
                65528
            )
            J.A_2.j(composer)
            O1_2.b(
                "",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }
}
