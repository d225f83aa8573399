@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.amount

import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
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
import app.ui.modal.O1_2
import app.ui.modal.k1_2
import app.ui.modal.l1_2
import ui.shimmer.ShimmerModifiers
import ui.shimmer.ShimmerState
import app.theme.AppTheme
import ui.theme.ThemeLocals

/**
 * Shimmer placeholder for a balance card: a full-width header strip, then a row laid out with the
 * caller's modifier. Every placeholder shares one ShimmerState instance, so all parts animate
 * together.
 */
class BalanceCardContent(
    val modifier: Modifier,
    val content: ShimmerState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only when (changed and 0x11) equals 16 and composer.skipping is true does it take the E()
        // branch. Any other pattern, for example changed = 0x11 or 0, runs the whole body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val fullWidth = companion.fillMaxWidth()
            val themeLocal = ThemeLocals.LocalAppTheme
            val headerModifier = androidx.compose.foundation.c_2.c(
                fullWidth,
                (composer.consume(themeLocal) as AppTheme).colors.card.background()
            )
            val shimmerState = content
            // Column holding the header placeholder and the padded row below it
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = Z.n_2.a(Arrangement.Top, C0.b_2.a_2.l, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = V0.u_2.b(headerModifier)
            // Rendering stops with a NullPointerException unless composer.applier is a Applier.
            // invalidApplier() runs just before the throw.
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
            // The key hash is written when composer.inserting is true or when the stored composer.rememberedValue()
            // differs from the current hash, so an unchanged hash is not rewritten.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                F2.c_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            co.belrabex.hyperkyc.core.hv.a_2.f(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            BalanceShimmers.BalanceShimmerHeader(0, 2, composer, null, shimmerState)
            // Only the row gets the caller's modifier. The header above is built from the
            // companion, so caller sizing or padding never reaches the header.
            val rowBackground = androidx.compose.foundation.c_2.c(
                modifier.fillMaxWidth(),
                (composer.consume(themeLocal) as AppTheme).colors.card.background()
            )
            // The value 12 serves both as the second padding argument to e_2.g (alongside 16) and
            // as the gap between row children. Editing it moves both.
            val rowSpacing = 12.0F
            val rowModifier = rowBackground.padding(16.0F.dp, rowSpacing.dp)
            val rowPolicy = H2.p_2.d(
                composer,
                693286680,
                Arrangement.spacedBy(rowSpacing.dp),
                C0.b_2.a_2.j,
                composer,
                -1323940314
            )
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
            AmountShimmers.ShimmerPlaceholder(5, null, 0.0F, shimmerState, composer, 6, 6)
            val textStyle = (composer.consume(themeLocal) as AppTheme).typography.body
            // The text is empty, so nothing readable appears. The placeholder's width comes from
            // the 0.3 fraction.
            val textModifier = ShimmerModifiers.shimmer(
                companion.fillMaxWidth(0.3F),
                (composer.consume(l1_2.a_5) as k1_2).a,
                shimmerState
            )
            O1_2.b(
                "",
                textModifier,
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
                textStyle,
                composer,
                6,
                0,
                65532
            )
            F2.i_2.f(composer)
        }
    }
}
